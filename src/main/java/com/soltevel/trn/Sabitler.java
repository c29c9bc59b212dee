/*
 * Fixed strings: two ad unit identifiers, key strings, and a default language pair in Global's
 * code-REGION form.
 */
package com.soltevel.trn;

public class Sabitler {
    public static final String ABANNER="YOUR_BANNER_AD_UNIT_ID";
    public static final String AINTER="YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String LANG1="en-EN";
    public static final String LANG2="ku-KU";
    public static final String KEY="YOUR_API_KEY";
    public static final String OCRKEY="";
}
