package com.norrenia.core.global_config.app_config;

import android.util.Log;

/**
 * Holds the flavor this app was built as.
 */
public class AppBuildManager {
    private static final AppBuildManager instance = new AppBuildManager();
    private BuildApk buildApk;

    public static AppBuildManager getInstance() {
        return instance;
    }

    /**
     * Takes the build flavor name, in any case. A flavor with no BuildApk leaves no build set.
     */
    public void setBuildApk(String flavor) {
        buildApk = null;
        for (BuildApk apk : BuildApk.values()) {
            if (apk.name().equalsIgnoreCase(flavor)) {
                buildApk = apk;
            }
        }
        if (buildApk == null) {
            Log.w("AppBuildManager", "unknown build flavor: " + flavor);
        }
    }

    public BuildApk getBuildApk() {
        return buildApk;
    }
}
