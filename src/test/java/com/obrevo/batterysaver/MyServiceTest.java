/*
 * Drives MyService through battery broadcasts and checks its effects: toasts, started activities,
 * the beep player, the hourly database row, preference flags and the ongoing notification. Several
 * tests send the same state twice to show the service acts once per change and rearms only on the
 * opposite event. The default time zone is shifted to fake the minute of the hour and is restored
 * after each test.
 */
package com.obrevo.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import global.Database;
import global.SharedPrefs;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest
{
	static final int AC = BatteryManager.BATTERY_PLUGGED_AC;
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Every media player created after startService, filled in by the listener that
	 * Battery.players installs.
	 */
	List<ShadowMediaPlayer> players;
	/**
	 * JUnit creates a new instance for each test, so this saves the zone in force before each
	 * test.
	 */
	TimeZone zone = TimeZone.getDefault();

	@Before
	public void startService()
	{
		players = Battery.players();
		// Only onCreate runs; the tests expect that alone to make the service react to broadcasts.
		Robolectric.buildService(MyService.class).create();
	}

	@After
	public void restoreZone()
	{
		TimeZone.setDefault(zone);
	}

	@Test
	public void chargerPluggedOpensChargingScreenOncePerPlugIn()
	{
		// With the screen saver key true, plugging in opens the charging screen; the next test
		// shows nothing opens without it.
		SharedPrefs.WriteDB(app, "SCREENSAVER", true);
		Battery.send(57, AC, 300);
		assertEquals("ChargerConnected", ShadowToast.getTextOfLatestToast());
		assertEquals(Charging_animation.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		Battery.send(58, AC, 300);
		// A second plugged broadcast, even at a new level, starts nothing and adds no toast.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void chargerPluggedWithScreenSaverOffOpensNothing()
	{
		Battery.send(57, AC, 300);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void chargerUnpluggedToastsOncePerUnplug()
	{
		// Two unplugged broadcasts in a row are expected to yield a single toast.
		Battery.send(57, 0, 300);
		Battery.send(56, 0, 300);
		assertEquals("ChargerDisConnected", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void beepPlaysOnceAtFullWithSoundOnAndLevel20RearmsIt()
	{
		// Sound is off by default, so a full battery plays nothing.
		Battery.send(100, AC, 300);
		assertFalse(Battery.played(players));

		// Tapping the sound switch stores ISBEEP as true, as SettingsTest shows.
		Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.bsoundswitch).performClick();
		Battery.send(100, AC, 300);
		assertTrue(Battery.played(players));

		// Two seconds of looper time let the first beep run out, so a later true can only come
		// from a new start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Battery.send(100, AC, 300);
		assertFalse(Battery.played(players));

		// A broadcast at 20 followed by one at 15, both unplugged, is expected to leave a player
		// started again.
		Battery.send(20, 0, 300);
		Battery.send(15, 0, 300);
		assertTrue(Battery.played(players));
		// One player in total shows that the same player is started again rather than a new one
		// created.
		assertEquals(1, players.size());
	}

	@Test
	public void hourlyLogWritesTheHoursRowOnceAtMinuteZeroAndALaterMinuteRearmsIt()
	{
		// The clock reads 20 s past minute 0 of the hour from here on.
		atMinute(0);
		Battery.send(57, 0, 300);
		// A second broadcast in the same minute writes no second row, so the stored level stays at
		// the first one, 57.
		Battery.send(58, 0, 300);
		Database db = new Database(app).open();
		Cursor rows = db.getAll();
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		// The hour is read under the shifted zone and stored unpadded, for example "9" and not
		// "09".
		assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), rows.getString(0));
		assertEquals("57", rows.getString(1));
		rows.close();
		db.close();
		// ISENTRY marks that this hour's row is written; clearing it at a later minute lets the
		// next minute 0 write again.
		assertTrue(SharedPrefs.ReadDB(app, "ISENTRY"));

		atMinute(30);
		Battery.send(58, 0, 300);
		assertFalse(SharedPrefs.ReadDB(app, "ISENTRY"));
	}

	@Test
	public void notificationShowsLevelAndTemperatureAndOpensBooster()
	{
		Battery.send(57, 0, 325);
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		// FLAG_NO_CLEAR keeps the user from clearing the notification.
		assertTrue((n.flags & Notification.FLAG_NO_CLEAR) != 0);
		assertEquals(R.layout.notification_layout, n.contentView.getLayoutId());
		View shown = n.contentView.apply(app, null);
		assertEquals("BatterySaver", text(shown, R.id.title));
		assertEquals("57 %", text(shown, R.id.per));
		// Temperature 325, in tenths of a degree, is expected to show as "32.5° C".
		assertEquals("32.5° C", text(shown, R.id.temp));
		// The notification's tap intent targets Booster.
		assertEquals(Booster.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	/** Sets the default zone so that the clock reads 20 s past the given minute of the hour. */
	static void atMinute(int minute)
	{
		// Works as follows. intoHour is the number of milliseconds since the last UTC hour, and
		// the offset shifts local time to minute*60000 + 20000 into the hour. For example, at
		// 12:47:05 UTC, intoHour is 2825000, so minute 0 gives an offset of -2805000 and a local
		// time of 12:00:20. The 20 s margin leaves 40 s before the minute ends.
		long intoHour = System.currentTimeMillis() % 3600000;
		TimeZone.setDefault(new SimpleTimeZone((int) (minute * 60000 + 20000 - intoHour), "test"));
	}

	static String text(View root, int id)
	{
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
