package com.trs.ta;

import android.content.Context;

import com.trs.ta.entity.TRSAccountEventType;
import com.trs.ta.entity.TRSUserAccount;

import java.util.Map;

import standin.CallLog;

/**
 * Stand-in for the TA analytics SDK (not served by any registry): init, startCollect and every
 * call on the recorder are recorded in {@link CallLog} as "TAController.<method>" with their
 * arguments, and logged; nothing is uploaded.
 */
public class TAController {
    private static final Recorder recorder = new Recorder();

    public static void init(Context context, TAConfigure configure) {
        CallLog.record("TAController.init", configure.getChannel());
    }

    public static void startCollect() {
        CallLog.record("TAController.startCollect");
    }

    public static Recorder getRecorder() {
        return recorder;
    }

    public static class Recorder {

        public void onEvent(TRSAccountEventType type, TRSUserAccount account) {
            CallLog.record("TAController.onEvent", type, account);
        }

        public void onEvent(String eventCode, Map<String, Object> extras) {
            CallLog.record("TAController.onEvent", eventCode, extras);
        }

        public void onPageStart(String pageName) {
            CallLog.record("TAController.onPageStart", pageName);
        }

        public void onPageEnd(String pageName, Map<String, Object> extras) {
            CallLog.record("TAController.onPageEnd", pageName, extras);
        }
    }
}
