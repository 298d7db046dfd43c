/*
 * Stands in for the device in the tests. send posts a sticky battery-changed broadcast and then
 * drains the main looper, so receivers have run before the caller asserts. players and played
 * record and inspect the media players that the code under test creates. players must be called
 * before that code runs, since only players created after the listener is set are collected.
 */
package com.obrevo.batterysaver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Plays the phone: its battery and its media player. */
final class Battery
{
	static void send(int level, int plugged, int temperature)
	{
		// The broadcast is sticky, so a receiver registered afterwards, such as an activity built
		// after send, still gets this last battery state.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
		// Without idling, receivers on the main looper would not have run yet when the test checks
		// their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the host play R.raw.beep; the list collects every player created from then on. */
	static List<ShadowMediaPlayer> players()
	{
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.obrevo.batterysaver/" + R.raw.beep),
				new ShadowMediaPlayer.MediaInfo());
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		return players;
	}

	static boolean played(List<ShadowMediaPlayer> players)
	{
		for (ShadowMediaPlayer player : players)
		{
			// Only the STARTED state counts, so a player that was created but is not playing, or
			// has stopped, reads as not played.
			if (player.getState() == ShadowMediaPlayer.State.STARTED) return true;
		}
		return false;
	}
}
