package com.ds.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hstv.news";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hengshui";
  public static final int VERSION_CODE = 21001431;
  public static final String VERSION_NAME = "5.0.1";
  public static final String APK_NAME = "hengshui";
}
