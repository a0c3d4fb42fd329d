/*
 * Stores heartbeat, liveType and offtime fields.
 */
package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STMediaVisitParam extends STBasicParam {

    public void setHeartbeatLength(int heartbeatLength) {
        set("heartbeatLength", heartbeatLength);
    }

    public void setLiveType(int liveType) {
        set("liveType", liveType);
    }

    public void setOfftime(String offtime) {
        set("offtime", offtime);
    }
}
