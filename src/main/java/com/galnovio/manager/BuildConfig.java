package com.galnovio.manager;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean TINKER_ENABLE = true;
  public static final String APPLICATION_ID = "com.galnovio.manager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "csBeta";
  public static final String FLAVOR_beta = "beta";
  public static final String FLAVOR_cs = "cs";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "2.4.3";
}
