package com.norrenia.serviceaccounts.model;

/**
 * What a house and a job post on offer share, as the backend gives them: the id, the contact's
 * phone number, and the user's like and collect.
 */
public class ServiceItemBean {
    public int id;
    public String phone;
    public boolean like;
    public int likeCount;
    public boolean collect;
}
