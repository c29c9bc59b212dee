/*
 * Checks, under Robolectric, the state the running application leaves after start: that it is App,
 * that Global holds its context, and that settings and the language list are already loaded.
 */
package com.soltevel.trn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.soltevel.trn.liste.Spin_data;

import java.text.Collator;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void startSetsContextReadsSettingsAndLoadsLanguages() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		assertSame(RuntimeEnvironment.getApplication(), Global.AppContext);
		assertEquals(65, Global.bdata.size());
		// PRIMARY strength ignores case and accent differences, so this checks a locale-aware
		// alphabetical order of display names.
		Collator collator = Collator.getInstance(Locale.getDefault());
		collator.setStrength(Collator.PRIMARY);
		// Starting at 1 compares each entry with the one before it, so a list of zero or one
		// entries passes.
		for (int i = 1; i < Global.bdata.size(); i++)
			assertTrue(collator.compare(Global.bdata.get(i - 1).mTitle, Global.bdata.get(i).mTitle) <= 0);
		for (Spin_data d : Global.bdata)
			if (d.mId.equals("zh-TW"))
				assertEquals("Chinese (Traditional)", d.mTitle);
		// With no stored settings, start leaves these defaults.
		assertEquals("en-EN", Global.language1);
		assertEquals(5000, Global.time_out);
		assertEquals(20, Global.fontsize);
	}
}
