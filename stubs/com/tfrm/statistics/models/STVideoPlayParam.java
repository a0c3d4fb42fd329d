/*
 * Stores contentLength and complete as fields.
 */
package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STVideoPlayParam extends STBasicParam {

    public void setContentLength(int contentLength) {
        set("contentLength", contentLength);
    }

    public void setComplete(boolean complete) {
        set("complete", complete);
    }
}
