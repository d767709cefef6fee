package com.selvirel.video;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.jt.xixitwo.video";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 29600;
  public static final String VERSION_NAME = "2.9.6";
  public static final boolean DEBUG = false;
}
