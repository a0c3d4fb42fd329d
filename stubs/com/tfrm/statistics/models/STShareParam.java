package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STShareParam extends STBasicParam {

    public void setChannelId(int channelId) {
        set("channelId", channelId);
    }
}
