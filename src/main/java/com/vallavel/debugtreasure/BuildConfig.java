package com.vallavel.debugtreasure;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vallavel.debugtreasure";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2030502;
  public static final String VERSION_NAME = "2.3.5";
}
