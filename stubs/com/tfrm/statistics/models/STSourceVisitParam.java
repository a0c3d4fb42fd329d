/*
 * Stores sourceTag, action and timeLength fields.
 */
package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STSourceVisitParam extends STBasicParam {

    public void setSourceTag(String sourceTag) {
        set("sourceTag", sourceTag);
    }

    public void setAction(String action) {
        set("action", action);
    }

    public void setTimeLength(long timeLength) {
        set("timeLength", timeLength);
    }
}
