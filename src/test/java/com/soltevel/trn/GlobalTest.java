/*
 * Exercises Global's static helpers under Robolectric: settings in the default shared preferences,
 * strings by resource name, id or chosen language, the language list and its default pair,
 * emulator detection from the build fingerprint, and connectivity. Global's state is static, so
 * each test sets the preferences, locale or shadows it needs and calls the loader again before
 * checking fields.
 */
package com.soltevel.trn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.preference.PreferenceManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest {
	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(Global.AppContext);
	}

	/**
	 * Stores a timeout as text, rereads all settings and returns the parsed value; commit writes
	 * synchronously, so get_Shared sees the new value.
	 */
	private int timeOutFor(String stored) {
		prefs().edit().putString("timeout", stored).commit();
		Global.get_Shared();
		return Global.time_out;
	}

	@Test
	public void settingsReadAtStart() {
		assertEquals(3000, timeOutFor("3000"));
		// An empty string gives 0, while a negative one falls back to 5000.
		assertEquals(0, timeOutFor(""));
		assertEquals(5000, timeOutFor("-5"));

		prefs().edit().putString("fontsize", "1").putBoolean("premium", true).putBoolean("openkey", false)
				.putBoolean("autotrans", false).putString("theme", "1").commit();
		Global.get_Shared();
		assertEquals(16, Global.fontsize);
		assertTrue(Global.mPremium);
		assertFalse(Global.openKeyboard);
		assertFalse(Global.autoTrans);
		assertEquals("1", Global.theme);
		// Setting "large" keeps the 16 already chosen from a stored font size of "1".
		Global.setFontSize("large");
		assertEquals(16, Global.fontsize);
	}

	@Test
	public void settingsStoredAndRead() {
		Global.save_Shared("count", 7);
		Global.save_Shared("name", "value");
		Global.save_Shared("flag", true);
		assertEquals(7, Global.get_SKey("count", 0));
		assertEquals("value", Global.get_SKey("name", ""));
		assertTrue(prefs().getBoolean("flag", false));
		// Missing keys return the given default, whose type picks the int or String reader.
		assertEquals(3, Global.get_SKey("missing", 3));
		assertEquals("none", Global.get_SKey("missing", "none"));
	}

	@Test
	public void stringsByNameOrId() {
		assertEquals("French", Global.get_String("fr_FR"));
		// An unknown name comes back unchanged and id 0 gives an empty string, rather than
		// throwing.
		assertEquals("no_such_name", Global.get_String("no_such_name"));
		assertEquals("", Global.get_String(0));
	}

	@Test
	public void stringsInChosenLanguage() {
		assertEquals("Abbrechen", Global.getLocaleStringResource("de-DE", android.R.string.cancel));
		assertEquals("取消", Global.getLocaleStringResource("zh-TW", android.R.string.cancel));
		assertEquals("French", Global.getLocaleStringResource("fr-FR", "fr_FR"));
		// A name with no resource throws here, unlike get_String, which returns the name.
		try {
			Global.getLocaleStringResource("fr", "no_such_name");
			fail();
		} catch (Resources.NotFoundException expected) {
		}
	}

	@Test
	public void languageListAndDefaults() {
		Locale device = Locale.getDefault();
		// The default locale is process-wide, so it is restored in finally for the tests that
		// follow.
		try {
			Locale.setDefault(Locale.FRENCH);
			Global.loadLangs();
			assertEquals(65, Global.bdata.size());
			// The first language stays English while the second follows the device locale; with
			// "zu", which has no matching entry, it becomes German.
			assertEquals("en-EN", Global.language1);
			assertEquals("fr-FR", Global.language2);
			Locale.setDefault(new Locale("zu"));
			Global.setDefaultLangs();
			assertEquals("de-DE", Global.language2);
		} finally {
			Locale.setDefault(device);
		}
	}

	@Test
	public void emulatorCheck() {
		// emu is preset to true, so the first check proves setEmu clears it for the default
		// fingerprint.
		Global.emu = true;
		Global.setEmu();
		assertFalse(Global.emu);

		Global.emu = true;
		ShadowBuild.setFingerprint("generic/sdk/generic:15");
		Global.setEmu();
		assertTrue(Global.emu);
	}

	/**
	 * Registers a network of the given type and state with the shadow connectivity service; the
	 * type name is set by reflection so it reads WIFI or MOBILE.
	 */
	private void network(int type, String name, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", name);
		shadowOf((ConnectivityManager) Global.AppContext.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(type, info);
	}

	@Test
	public void onlineCheck() {
		// Each call replaces one network's state: both down reads offline, and either one
		// connected reads online.
		network(ConnectivityManager.TYPE_WIFI, "WIFI", false);
		network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
		assertFalse(Global.isOnline());
		network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
		assertTrue(Global.isOnline());
		network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
		network(ConnectivityManager.TYPE_WIFI, "WIFI", true);
		assertTrue(Global.isOnline());
	}
}
