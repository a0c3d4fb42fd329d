package com.ds.floatview;

import android.app.Application;

/**
 * Sets up the float view: it keeps the application, in whose context the float view is shown.
 */
public class FloatViewInit {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
