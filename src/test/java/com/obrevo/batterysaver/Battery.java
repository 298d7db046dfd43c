package com.obrevo.batterysaver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

/** Plays the phone's battery: one sticky ACTION_BATTERY_CHANGED, delivered as the main looper idles. */
final class Battery
{
	static void send(int level, int plugged, int temperature)
	{
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
