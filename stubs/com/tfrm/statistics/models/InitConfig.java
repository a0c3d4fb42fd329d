package com.tfrm.statistics.models;

/**
 * Stand-in for the SC 3.0 SDK's area settings (not served by any registry).
 */
public class InitConfig {
    private final String areaId;
    private final String accessToken;
    private boolean logEnable;

    public InitConfig(String areaId, String accessToken) {
        this.areaId = areaId;
        this.accessToken = accessToken;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
