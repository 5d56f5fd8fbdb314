package com.belbero;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belbero";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "C05_WanDouJia";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.02";
}
