package com.ds.analysis2;

import java.util.Properties;

import com.ds.analysis2.entity.CommonProperties;

import standin.CallLog;

/**
 * Stand-in for the second Dfsx analysis SDK (not served by any registry). Nothing in this app
 * initialises it, so isInit() answers false and the events go to AnalysisService; an event that
 * reaches it is recorded in {@link CallLog} as "AnalysisServicePlus.trackCustomKVEvent", with the
 * user id that {@link CommonProperties} holds then, as AnalysisService records it.
 */
public class AnalysisServicePlus {
    private static boolean inited = false;

    public static boolean isInit() {
        return inited;
    }

    public static void trackCustomKVEvent(String eventName, Properties properties) {
        CallLog.record("AnalysisServicePlus.trackCustomKVEvent", eventName, properties, CommonProperties.getInstance().getUserId());
    }
}
