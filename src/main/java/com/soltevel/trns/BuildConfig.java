package com.soltevel.trns;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.soltevel.trns.enku";

  public static final String VERSION_NAME = "4.1";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 56;

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "enku";
  public static final String abanner = "YOUR_BANNER_AD_UNIT_ID";
  public static final String ainter = "YOUR_INTERSTITIAL_AD_UNIT_ID";
  public static final String key = "YOUR_API_KEY";
  public static final String lang1 = "en-EN";
  public static final String lang2 = "ku-KU";
  public static final String ocrkey = "";
}
