package com.lorroto.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorroto.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bevelyhillsPro";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "1.0.27";
  public static final String FLAVOR_environment = "pro";
  public static final String FLAVOR_tier = "bevelyhills";
  public static final boolean IS_UAT = false;
}
