/*
 * Holds app-wide static state and helpers: preference values read from and written to the default
 * SharedPreferences, string resource lookups (optionally in another locale), the sorted list of
 * selectable languages, an emulator check and a connectivity check. Nearly every method reads
 * AppContext, so it must be assigned before any of them is called. get_Shared copies stored
 * preferences into the static fields. loadLangs builds and sorts bdata and then sets language1 and
 * language2 from it, so bdata is null until loadLangs has run.
 */
package com.soltevel.trn;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.soltevel.trn.liste.Spin_data;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

public class Global {
	public static String SKU_KODU = "enku_noads";
    public static boolean mPremium = false;

    public static Context AppContext;
	public static boolean emu = true;
	public static boolean openKeyboard=true;
	public static boolean autoTrans=true;	
	public static boolean glob = false;
	/**
	 * Overwritten by get_Shared, which falls back to 5000 when the stored value does not parse.
	 */
	public static int time_out=2000;
	public static String language1 = "";
	public static String language1_des = "";
	public static String language2 = "";
	public static String language2_des = "";
	public static String online_ses = ",ku,ar,no,iw,fa,bg,id,";
	static Collator collator;
	public static boolean auto_dot = true;
	/**
	 * The default 16 equals what setFontSize gives for the stored level "1" (1*4+12).
	 */
	public static int fontsize = 16;
	public static String theme="0";
	/**
	 * Filled and sorted by loadLangs, and null before that.
	 */
	public static Vector<Spin_data> bdata;
	
	public static String gK() {
		return "YOUR_API_KEY";
	}

	/**
	 * Returns the resource string, or an empty string if the id cannot be resolved.
	 */
	public static String get_String (int name){
		String res = "";
		try {
			res = AppContext.getResources().getString(name);
		}catch (Exception e){
			res = "";
		}

		return res;
	}
	/**
	 * An unknown name makes getIdentifier return 0, getString then throws, and the name itself is
	 * returned as the text.
	 */
	public static String get_String (String name){
		int strID =  AppContext.getResources().getIdentifier(name, "string", AppContext.getPackageName());
		String res = name;
		try {
			res = AppContext.getResources().getString(strID);
		}catch (Exception e){
		}
	return res;
	}
	
	public static void get_Shared(){
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
		// The leading "0" keeps an empty stored value parseable: "" becomes "0" and gives 0, while
		// "5000" becomes "05000" and still gives 5000.
		String tmp = "0" + pref.getString("timeout", "5000");

		try {
			time_out=Integer.parseInt(tmp);
		}catch(Exception e){
			// Reached for non-numeric text or a number beyond int range.
			time_out=5000;
		}
		mPremium = pref.getBoolean("premium", false);
		openKeyboard = pref.getBoolean("openkey", true);		
		autoTrans = pref.getBoolean("autotrans", true);
		theme = pref.getString("theme", "0");
		String tmp_font = pref.getString("fontsize", "2");
		setFontSize(tmp_font);
	}

	public static void setFontSize(String s){
		try {
			fontsize = Integer.parseInt(s);
			// Maps a level to a size in steps of 4: level 0 gives 12, the default "2" gives 20,
			// and 3 gives 24.
			fontsize = fontsize*4 + 12;
		}catch(Exception e){
			fontsize = 16;
		}
	}
	
	public static String get_SKey (String key, String defstr){
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
		return pref.getString(key, defstr);
	}
	/**
	 * Unlike the save_Shared writers, these readers catch nothing, so a key stored under another
	 * type makes getInt throw ClassCastException.
	 */
	public static int get_SKey (String key, int defint){
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
		return pref.getInt(key, defint);
	}		

	public static void save_Shared(String key,int value){
		try{
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
			SharedPreferences.Editor prefsEditor = pref.edit();
			prefsEditor.putInt(key, value);
			// commit writes synchronously, and any exception, such as one from a null AppContext,
			// is swallowed, so a failed save goes unreported.
			prefsEditor.commit();
		}catch (Exception e){}
	}

	public static void save_Shared(String key,String value){
		try{
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
			SharedPreferences.Editor prefsEditor = pref.edit();
			prefsEditor.putString(key, value);
			prefsEditor.commit();
		}catch (Exception e){}
	}
	public static void save_Shared(String key,boolean value){
		try{
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
			SharedPreferences.Editor prefsEditor = pref.edit();
			prefsEditor.putBoolean(key, value);
			prefsEditor.commit();
		}catch (Exception e){}
	}


	public static void setEmu(){
		try {
			// Only clears the flag on real devices; it is never set back to true here
			if (!(Build.FINGERPRINT.startsWith("generic")
					|| Build.FINGERPRINT.startsWith("unknown")
					|| Build.MODEL.contains("google_sdk")
					|| Build.MODEL.contains("Emulator")
					|| Build.MODEL.contains("Android SDK built for x86")
					|| Build.MANUFACTURER.contains("Genymotion")
					|| (Build.BRAND.startsWith("generic") && Build.DEVICE
					.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT)))
				emu = false;
		}catch(Exception e){
			// A failure while reading the Build fields counts as a real device.
			emu = false;
		}
	}
	public static String getLocaleStringResource(String requestedLocale, int resourceId) {
        String result;
		
		// Only the language part is kept, so "zh-TW" and "zh-CN" both become "zh" and resolve to
		// the same resources.
		if(requestedLocale.contains("-")) {
			String[] ln = requestedLocale.split("-");
			requestedLocale = ln[0];
		}
		
		Locale locale = new Locale(requestedLocale);
        // Works on a copy, so the app's own configuration keeps its locale and only the derived
        // context uses the requested one.
        Configuration config = new Configuration(AppContext.getResources().getConfiguration());
        config.setLocale(locale);

        result = AppContext.createConfigurationContext(config).getText(resourceId).toString();
		
        return result;
    }
	public static String getLocaleStringResource(String requestedLocale, String resourceName) {
		String result;
		
		if(requestedLocale.contains("-")) {
			String[] ln = requestedLocale.split("-");
			requestedLocale = ln[0];
		}
		
		Locale locale = new Locale(requestedLocale);
		Configuration config = new Configuration(AppContext.getResources().getConfiguration());
		config.setLocale(locale);

		// An unknown name gives id 0 and getText then throws; unlike get_String there is no
		// fallback to the name.
		int id = AppContext.getResources().getIdentifier(resourceName, "string", AppContext.getPackageName());
		result = AppContext.createConfigurationContext(config).getText(id).toString();
		
		return result;
	}
	
	public static void loadLangs() {
		String lan_ids="af-AF,ar-AR,az-AZ,be-BE,bg-BG,bn-BN,ca-CA,cs-CS,cy-CY,da-DA,de-DE,el-EL,en-EN,eo-EO,es-ES,et-ET,eu-EU,fa-FA,fi-FI,fr-FR,ga-GA,gl-GL,gu-GU," +
			  "hi-HI,hr-HR,ht-HT,hu-HU,id-ID,is-IS,it-IT,iw-IW,ja-JA,ka-KA,kn-KN,ko-KO,la-LA,lt-LT,lv-LV,mk-MK,ms-MS,mt-MT,nl-NL,no-NO,pl-PL,pt-PT,ro-RO,ru-RU," +
			  "sk-SK,sl-SL,sq-SQ,sr-SR,sv-SV,sw-SW,ta-TA,te-TE,th-TH,tl-TL,tr-TR,uk-UK,ur-UR,vi-VI,yi-YI,zh-CN,zh-TW,ku-KU";
		
		String[] lanlist = lan_ids.split(",");
		
        bdata = new Vector<Spin_data>();
		for(int g=0; g < lanlist.length; g++) {
			bdata.add(new Spin_data(lanlist[g]));
        }

        // Sorting
        collator = Collator.getInstance(Locale.getDefault());
        // PRIMARY strength compares base letters only, so differences in case and accents do not
        // change the order.
        collator.setStrength(Collator.PRIMARY);

        Collections.sort(bdata, new Comparator<Spin_data>() {
            @Override
            public int compare(Spin_data o1, Spin_data o2) {
                return collator.compare(o1.mTitle, o2.mTitle);
            }
        });
        
        // Called last because it searches the freshly sorted bdata.
        setDefaultLangs();
	}
	
	/** Sets default languages: English and the device language, or German if it is not listed. */
	public static void setDefaultLangs() {
		String nativelang = Locale.getDefault().getLanguage();
		String gf_lang2 = "de-DE";
		for(Spin_data d : Global.bdata) {
			// A device language "fr" matches "fr-FR"; a language absent from the list leaves
			// "de-DE". With two entries for one language, the first in sorted order wins.
			if(d.mId.startsWith(nativelang+"-") ) {
				gf_lang2 = d.mId;
				break;
			}
		}
		Global.language1 = "en-EN";
		Global.language2 = gf_lang2;
	}
	

	public static boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager) AppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only connected entries named WIFI or MOBILE count; other network types are ignored.
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		boolean wifi = false;
		boolean mobile = false;

		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					wifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					mobile = true;
		}



		return wifi || mobile;
	}
}
