/*
 * Runs the app as one scripted session and prints results rather than asserting. The order
 * matters. The media player listener is set first. The launch activity comes next, then the
 * service it asked for, then any taps on the switches in Settings. Only after that is the single
 * battery broadcast sent, whose toast, beep, opened activity and notification are read back.
 */
package com.obrevo.batterysaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): Robolectric is the phone. It opens the launcher activity, runs
 * the service it asked for, optionally taps the screen saver and sound switches in Settings, sends
 * one battery broadcast from -Dlevel, -Dplugged and -Dtemperature, and prints what a person would see.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// Must come before anything can create a player, or the beep would go unseen.
		List<ShadowMediaPlayer> players = Battery.players();

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class is resolved by name from the launch intent, so the session follows
		// whichever activity is declared as the launcher.
		Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Screen " + main.getLocalClassName() + ": " + texts(main.getWindow().getDecorView()));
		Intent service = shadowOf(main).getNextStartedService();
		// Flags 0 and start id 1 stand for the first start of the service.
		Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);

		// Boolean.getBoolean reads system properties, so an absent -Dscreensaver or -Dsound means
		// false and Settings is never opened.
		boolean screensaver = Boolean.getBoolean("screensaver"), sound = Boolean.getBoolean("sound");
		if (screensaver || sound)
		{
			main.findViewById(R.id.settings).performClick();
			// Settings is built with the intent that the click recorded, so it gets exactly what
			// the button sent.
			Activity settings = Robolectric.buildActivity(Settings.class, shadowOf(main).getNextStartedActivity()).setup().get();
			if (screensaver) settings.findViewById(R.id.bscreensaverswitch).performClick();
			if (sound) settings.findViewById(R.id.bsoundswitch).performClick();
			System.out.println("Screen Settings: switched on " + (screensaver ? "[screen saver]" : "") + (sound ? "[sound]" : ""));
		}
		// When the properties are unset, the defaults are level 57, plugged 1 (AC) and temperature
		// 325, which is in tenths of a degree and shows as 32.5° C.
		Battery.send(Integer.getInteger("level", 57), Integer.getInteger("plugged", 1), Integer.getInteger("temperature", 325));

		if (ShadowToast.shownToastCount() > 0) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		if (Battery.played(players)) System.out.println("Sound: beep");
		// Read from the application, so this catches an activity that the service started, such as
		// the charging screen.
		Intent opened = shadowOf(app).getNextStartedActivity();
		if (opened != null) System.out.println("Opened: " + opened.getComponent().getShortClassName());
		// Id 1 is the id under which the service posts its status notification.
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		System.out.println("Notification: " + texts(n.contentView.apply(app, null)));
	}

	/**
	 * Collects the text of every TextView depth-first, each in brackets. For example, a title and
	 * a level give "[BatterySaver][57 %]". A TextView is not searched further, and any other view
	 * that is not a group adds nothing.
	 */
	static String texts(View view)
	{
		if (view instanceof TextView) return "[" + ((TextView) view).getText() + "]";
		String all = "";
		// The instanceof test in the loop condition means a plain View never reaches the ViewGroup
		// casts.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			all += texts(((ViewGroup) view).getChildAt(i));
		}
		return all;
	}
}
