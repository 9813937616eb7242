package com.taltevo.android.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.taltevo.android.chuangjihe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorChuangJiHe";
  public static final int VERSION_CODE = 2019101121;
  public static final String VERSION_NAME = "6.9.0";
  public static final String GIT_REVISION = "30d27cac7fa57087565c5046fbf053f0a2fd25b2";
}
