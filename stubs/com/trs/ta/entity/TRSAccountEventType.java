package com.trs.ta.entity;

/**
 * Stand-in for the TA SDK's account events (not served by any registry).
 */
public enum TRSAccountEventType {
    LOGIN, MODIFY, LOGOUT
}
