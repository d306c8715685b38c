package com.lorroto.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorroto.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bevelyhillsPro";
  public static final int AMMK_USE_HCE = 1;
  public static final String AAMK_APP_ID = "YOUR_AAMK_APP_ID";
  public static final int AAMK_LOCK_SERVICE_CODE = 2;
  public static final String VERS_NAME = "1.0.27";
  public static final String FLAVOR_tier = "bevelyhills";
  public static final String AAMK_APP_ID_DESCRIPTION = "YOUR_AAMK_APP_ID_DESCRIPTION";
  public static final boolean IS_UAT = false;
  public static final String FLAVOR_environment = "pro";
}
