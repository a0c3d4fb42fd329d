package com.kjsc.collection.kjscCore;

import android.content.Context;

import org.json.JSONObject;

import standin.CallLog;

/**
 * Stand-in for the KJSC collection SDK (not served by any registry): an instance for an app id;
 * its track and flush are recorded in {@link CallLog} as "KJSCAPI.track" (app id, event, properties)
 * and "KJSCAPI.flush" (app id), and logged; nothing is uploaded.
 */
public class KJSCAPI {
    private final String appId;

    private KJSCAPI(String appId) {
        this.appId = appId;
    }

    public static KJSCAPI getInstance(Context context, String appId) {
        CallLog.record("KJSCAPI.getInstance", appId);
        return new KJSCAPI(appId);
    }

    public void track(String event, JSONObject properties) {
        CallLog.record("KJSCAPI.track", appId, event, properties);
    }

    public void flush() {
        CallLog.record("KJSCAPI.flush", appId);
    }
}
