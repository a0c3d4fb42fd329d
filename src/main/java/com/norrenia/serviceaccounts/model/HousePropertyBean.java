package com.norrenia.serviceaccounts.model;

import java.util.List;

/**
 * A house on offer, as the backend gives it. An empty value is one the owner left out.
 */
public class HousePropertyBean extends ServiceItemBean {
    public String title;
    public String price;
    public String unit;
    public List<String> covers;
    public List<String> tags;
    public String location;
    public String area;
    /** 装修 */
    public String decoration;
    public String houseType;
    public String orientation;
    public String floor;
    public String purpose;
    /** 入住时间 */
    public String enterTime;
    public String age;
    public String elevator;
    public String estateType;
    public String content;
}
