/*
 * Checks Settings against shared preferences. Each switch starts from its stored key, and a tap
 * flips the switch and stores the new value. Tapping a numbered row stores that number in
 * OptionClass and closes the screen.
 */
package com.obrevo.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CompoundButton;

import global.OptionClass;
import global.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void switchesShowAndStoreTheirKeys()
	{
		// Written before the activity is created, so the switch must read the key during setup;
		// the unset ISBEEP shows as unchecked.
		SharedPrefs.WriteDB(app, "SCREENSAVER", true);
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		CompoundButton screensaver = settings.findViewById(R.id.bscreensaverswitch);
		CompoundButton sound = settings.findViewById(R.id.bsoundswitch);
		CompoundButton lock = settings.findViewById(R.id.lockscreenswitch);
		assertTrue(screensaver.isChecked());
		assertFalse(sound.isChecked());

		// Each tap flips and stores its key: SCREENSAVER goes from true to false, and ISBEEP and
		// LOCKSCREEN go from unset to true.
		screensaver.performClick();
		sound.performClick();
		lock.performClick();
		assertFalse(SharedPrefs.ReadDB(app, "SCREENSAVER"));
		assertTrue(SharedPrefs.ReadDB(app, "ISBEEP"));
		assertTrue(SharedPrefs.ReadDB(app, "LOCKSCREEN"));
	}

	@Test
	public void rowStoresItsNumberAndCloses()
	{
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Row r5 is expected to store 5.
		settings.findViewById(R.id.r5).performClick();
		assertEquals(5, OptionClass.getOption());
		assertTrue(settings.isFinishing());
	}
}
