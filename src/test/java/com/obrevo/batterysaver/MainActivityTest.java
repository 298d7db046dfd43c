/*
 * Checks that the manifest's launcher is MainActivity and that creating it asks for MyService. It
 * also checks that each of its two buttons starts the expected screen.
 */
package com.obrevo.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void launcherStartsTheServiceAndOpensSettingsAndUninstall()
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obrevo.batterysaver");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// getNextStartedService removes the recorded intent, so each start is read only once.
		assertEquals(MyService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());

		main.findViewById(R.id.settings).performClick();
		// Each getNextStartedActivity consumes one recorded start, so the uninstall check below
		// sees only the intent from the second click.
		assertEquals(Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.uninstall).performClick();
		assertEquals(Unistalling_App.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
