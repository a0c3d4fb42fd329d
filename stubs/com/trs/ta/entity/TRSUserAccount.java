package com.trs.ta.entity;

/**
 * Stand-in for the TA SDK's user account (not served by any registry). toString gives
 * "TRSUserAccount(id=..., name=...)".
 */
public class TRSUserAccount {
    private final String id;
    private String name;

    public TRSUserAccount(String id) {
        this.id = id;
    }

    public TRSUserAccount name(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return "TRSUserAccount(id=" + id + ", name=" + name + ")";
    }
}
