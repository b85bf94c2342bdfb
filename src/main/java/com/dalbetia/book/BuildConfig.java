package com.dalbetia.book;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dalbetia.book";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sbyxiaomi";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.0.2";
}
