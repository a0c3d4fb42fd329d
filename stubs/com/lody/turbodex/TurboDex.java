package com.lody.turbodex;

/**
 * Stand-in for TurboDex (not served by any registry), which speeds up dex loading on a device.
 * There is no dex loading on the JVM, so enabling it does nothing here.
 */
public class TurboDex {

    public static void enableTurboDex() {
    }
}
