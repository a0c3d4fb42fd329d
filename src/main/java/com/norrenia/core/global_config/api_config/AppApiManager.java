package com.norrenia.core.global_config.api_config;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;

/**
 * The addresses of the app's backend and mobile web site, from the settings (string resources).
 */
public class AppApiManager {
    private static final AppApiManager instance = new AppApiManager();

    public static AppApiManager getInstance() {
        return instance;
    }

    /**
     * The backend's base URL, without a trailing slash.
     */
    public String getApiUrl() {
        return CoreApp.getApplication().getString(R.string.api_base_url);
    }

    /**
     * The mobile web site's base URL, without a trailing slash.
     */
    public String getMobileWebUrl() {
        return CoreApp.getApplication().getString(R.string.mobile_web_url);
    }
}
