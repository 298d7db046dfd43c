/*
 * Loads a typeface from the app's assets and applies it to a single TextView or to each element of
 * an array. Every call creates a new Typeface from the named asset file rather than reusing one.
 */
package global;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Fonts 
{
	public static  void settextviewarrayfont(Context c,TextView[] txt)
	{
		Typeface tf =Typeface.createFromAsset(c.getAssets(), "pbdev.ttf");
		
		for(int i=0;i<txt.length;i++)
		{
			txt[i].setTypeface(tf);
		}
	}


	
	public static void settextviewfont(Context c,TextView txt)
	{
		Typeface tf =Typeface.createFromAsset(c.getAssets(), "pbdev.ttf");
	
		txt.setTypeface(tf);
	}
	
	
	public static void setfont(Context c,TextView[] txt)
	{
		// Reads "font.ttf", a different asset from the "pbdev.ttf" used by settextviewarrayfont.
		Typeface tf =Typeface.createFromAsset(c.getAssets(), "font.ttf");
		
		for(int i=0;i<txt.length;i++)
		{
			txt[i].setTypeface(tf);
		}
	}

	public static void setAppTextFont(Context c,TextView txt)
	{
		// Reads the .otf asset, a separate file from the .ttf loaded by settextviewfont.
		Typeface tf =Typeface.createFromAsset(c.getAssets(), "pbdev.otf");
		txt.setTypeface(tf);
	
	}
	
	
	public static void setAppButtonFont(Context c,TextView txt)
	{
		Typeface tf =Typeface.createFromAsset(c.getAssets(), "pbdev.otf");
		txt.setTypeface(tf);
	}

}
