package com.ds.analysis;

import java.util.Properties;

import com.ds.analysis2.entity.CommonProperties;

import standin.CallLog;

/**
 * Stand-in for the Dfsx analysis SDK (not served by any registry): each event is recorded in
 * {@link CallLog} as "AnalysisService.trackCustomKVEvent" (event name, properties, and the user id
 * that {@link CommonProperties} holds then, empty for none), and logged; nothing is uploaded.
 */
public class AnalysisService {

    public static void trackCustomKVEvent(String eventName, Properties properties) {
        CallLog.record("AnalysisService.trackCustomKVEvent", eventName, properties, CommonProperties.getInstance().getUserId());
    }
}
