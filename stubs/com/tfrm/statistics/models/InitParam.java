package com.tfrm.statistics.models;

/**
 * Stand-in for the SC 3.0 SDK's app settings (not served by any registry).
 */
public class InitParam {
    private final String version;
    private final String channel;
    private String netType;

    public InitParam(String version, String channel) {
        this.version = version;
        this.channel = channel;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getVersion() {
        return version;
    }

    public String getChannel() {
        return channel;
    }

    public String getNetType() {
        return netType;
    }
}
