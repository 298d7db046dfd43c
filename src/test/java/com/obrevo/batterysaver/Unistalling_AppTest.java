/*
 * Checks the two-step uninstall screen: tapping the first panel hides it and shows the second, and
 * tapping the second finishes the activity.
 */
package com.obrevo.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Unistalling_AppTest
{
	@Test
	public void firstTapSwapsThePanelsAndSecondCloses()
	{
		Activity screen = Robolectric.buildActivity(Unistalling_App.class).setup().get();
		View rel1 = screen.findViewById(R.id.rel1);
		View rel2 = screen.findViewById(R.id.rel2);
		rel1.performClick();
		assertEquals(View.GONE, rel1.getVisibility());
		assertEquals(View.VISIBLE, rel2.getVisibility());
		rel2.performClick();
		assertTrue(screen.isFinishing());
	}
}
