package com.ds.analysis2.entity;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Stand-in for the Dfsx SDK's common event properties (not served by any registry): the current
 * user id, which the SDK attaches to each event it records, and whether this is the first open
 * since install (kept in the application's preferences).
 */
public class CommonProperties {
    private static final CommonProperties instance = new CommonProperties();
    private String userId = "";

    public static CommonProperties getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * True the first time it is asked after install, false from then on. The SDK is handed no
     * Context, so it takes the process's application, as the platform keeps it.
     */
    public boolean isAppFirstInstallOpen() {
        SharedPreferences preferences = currentApplication().getSharedPreferences("analysis_common", 0);
        boolean first = preferences.getBoolean("first_open", true);
        if (first) {
            preferences.edit().putBoolean("first_open", false).apply();
        }
        return first;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application in this process", e);
        }
    }
}
