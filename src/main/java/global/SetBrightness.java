/*
 * Writes brightness b to the system setting and also applies it at once to the given activity's
 * window.
 */
package global;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

public class SetBrightness {

	public static void setBrightness(Context c,Activity myactivity,int b)
	{
		Settings.System.putInt(c.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, b);
		
		WindowManager.LayoutParams layout = myactivity.getWindow().getAttributes();
		
		// Window brightness is a 0 to 1 fraction, so b is divided by 255; for example, b=128 gives
		// about 0.502.
		layout.screenBrightness=b/255.0f;
		
		myactivity.getWindow().setAttributes(layout);
	}
	
}
