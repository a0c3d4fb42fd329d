package com.norrenia.core;

import android.app.Application;

/**
 * The core's start: keeps the application for the core's parts.
 */
public class CoreApp {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
