package com.norrenia.thirdloginandshare.share;

/**
 * What is shared: title, description, thumbnail file path and link.
 */
public class ShareContent {
    public String title;
    public String disc;
    public String thumb;
    public String url;
}
