/*
 * Stores operateType, action and timeLength fields.
 */
package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STPageVisitParam extends STBasicParam {

    public void setOperateType(int operateType) {
        set("operateType", operateType);
    }

    public void setAction(String action) {
        set("action", action);
    }

    public void setTimeLength(long timeLength) {
        set("timeLength", timeLength);
    }
}
