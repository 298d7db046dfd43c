/*
 * Checks that each of the five Fonts helpers sets a typeface built from its own asset file. It
 * reads the family name that Robolectric's legacy typeface shadow records.
 */
package global;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class FontsTest
{
	Context c = RuntimeEnvironment.getApplication();

	@Test
	public void eachCallSetsTheTypefaceOfItsAsset()
	{
		TextView[] views = {new TextView(c), new TextView(c), new TextView(c), new TextView(c), new TextView(c)};
		Fonts.settextviewarrayfont(c, new TextView[] {views[0]});
		Fonts.settextviewfont(c, views[1]);
		Fonts.setfont(c, new TextView[] {views[2]});
		Fonts.setAppTextFont(c, views[3]);
		Fonts.setAppButtonFont(c, views[4]);
		// assets[i] is the file expected for views[i], in the order of the calls above; the ttf
		// and otf files differ by extension.
		String[] assets = {"pbdev.ttf", "pbdev.ttf", "font.ttf", "pbdev.otf", "pbdev.otf"};
		for (int i = 0; i < views.length; i++)
		{
			ShadowLegacyTypeface typeface = Shadow.extract(views[i].getTypeface());
			assertEquals(assets[i], typeface.getFontDescription().getFamilyName());
		}
	}
}
