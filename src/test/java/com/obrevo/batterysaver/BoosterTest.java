/*
 * Checks Booster against packages installed in the emulated package manager. It installs one user
 * app and one system app, drives the activity lifecycle, and advances the main looper clock. It
 * then reads which package was killed, which toast appeared and whether the activity finished. A
 * second launch straight afterwards checks the rest period.
 */
package com.obrevo.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoosterTest
{
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void boostKillsUserAppsAfterTheRotationThenRestsForFourSeconds()
	{
		install("zz.user", 0);
		install("zzz.system", ApplicationInfo.FLAG_SYSTEM);
		ActivityController<Booster> controller = Robolectric.buildActivity(Booster.class).create();
		Booster booster = controller.get();
		// Back is pressed while the activity is only created; it is expected to ignore it and stay
		// open.
		booster.onBackPressed();
		assertFalse(booster.isFinishing());

		controller.start().resume().visible();
		// Ten seconds of looper time let every posted delay run, so the kill, the toast and finish
		// have all happened before the assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// The package killed last must be the user one; the FLAG_SYSTEM package is expected to be
		// left out.
		assertEquals("zz.user", shadowOf(am).getBackgroundPackage());
		assertEquals("Ram Optimized.", ShadowToast.getTextOfLatestToast());
		assertTrue(booster.isFinishing());

		// A new Booster inside the four-second rest is expected to toast that all is fine and
		// finish at once.
		Booster again = Robolectric.buildActivity(Booster.class).setup().get();
		assertEquals("Device is Running Good.", ShadowToast.getTextOfLatestToast());
		assertTrue(again.isFinishing());
	}

	/**
	 * The flags decide user versus system: 0 makes a user app and FLAG_SYSTEM makes a system app.
	 */
	void install(String name, int flags)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.flags = flags;
		shadowOf(app.getPackageManager()).installPackage(info);
	}
}
