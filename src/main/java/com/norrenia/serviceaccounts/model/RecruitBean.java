package com.norrenia.serviceaccounts.model;

import java.util.List;

/**
 * A job on offer and its company, as the backend gives them. An empty value is one the company
 * left out.
 */
public class RecruitBean extends ServiceItemBean {
    public String post;
    public String city;
    public String experience;
    /** 全职, 兼职 */
    public String nature;
    public String education;
    public String salary;
    public String description;
    /** 职位福利 */
    public String welfare;
    public List<String> album;
    public int companyId;
    public String companyCover;
    public String companyName;
    public String companyDesc;
    public String companyLocation;
}
