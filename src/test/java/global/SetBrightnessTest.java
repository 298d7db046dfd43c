/*
 * Checks that setBrightness writes the value to the system brightness setting and to the window as
 * a fraction of 255.
 */
package global;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetBrightnessTest
{
	@Test
	public void writesSystemBrightnessAndWindowBrightness()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SetBrightness.setBrightness(activity, activity, 120);
		assertEquals(120, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
		// The expected value is 120 / 255 ≈ 0.47, and a delta of 0 needs the very same float
		// division.
		assertEquals(120 / 255.0f, activity.getWindow().getAttributes().screenBrightness, 0f);
	}
}
