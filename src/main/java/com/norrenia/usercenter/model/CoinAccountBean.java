package com.norrenia.usercenter.model;

/**
 * The user's coin account, as the backend gives it.
 */
public class CoinAccountBean {
    /** the coins that can be withdrawn */
    public long coins;
    /** how many coins make one yuan */
    public int ratio;
}
