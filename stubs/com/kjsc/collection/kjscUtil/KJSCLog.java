package com.kjsc.collection.kjscUtil;

import standin.CallLog;

/**
 * Stand-in for the KJSC SDK's log switch (not served by any registry): the level is recorded in
 * {@link CallLog} as "KJSCLog.setLevel".
 */
public class KJSCLog {

    public static void setLevel(int level) {
        CallLog.record("KJSCLog.setLevel", level);
    }
}
