package com.hc360.nahuomall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hc360.nahuomall";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.787";
  public static final int VERSION_CODE = 118;
}
