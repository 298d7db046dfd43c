/*
 * Checks the charging screen against battery broadcasts. The level sent before the activity is
 * created appears as "NN% Charge", and the screen closes when the plugged extra becomes 0 or shows
 * wireless.
 */
package com.obrevo.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.BatteryManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Charging_animationTest
{
	@Test
	public void showsTheLevelAndClosesWhenUnplugged()
	{
		Battery.send(57, BatteryManager.BATTERY_PLUGGED_USB, 300);
		Activity screen = Robolectric.buildActivity(Charging_animation.class).setup().get();
		assertEquals("57% Charge", ((TextView) screen.findViewById(R.id.charging)).getText().toString());
		assertFalse(screen.isFinishing());

		// Plugged 0 means running on battery; that broadcast alone must finish the open screen.
		Battery.send(57, 0, 300);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wirelessChargingClosesItToo()
	{
		Battery.send(57, BatteryManager.BATTERY_PLUGGED_WIRELESS, 300);
		// Wireless counts as not charging for this screen, so it already finishes during setup.
		assertTrue(Robolectric.buildActivity(Charging_animation.class).setup().get().isFinishing());
	}
}
