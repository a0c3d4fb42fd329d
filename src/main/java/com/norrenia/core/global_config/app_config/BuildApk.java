package com.norrenia.core.global_config.app_config;

/**
 * The app's build flavors; each constant is its flavor name in upper case.
 */
public enum BuildApk {
    HENGSHUI, HANYUAN
}
