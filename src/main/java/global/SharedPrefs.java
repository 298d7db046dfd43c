/*
 * Reads and writes long and boolean values by key in shared preferences. The write methods use
 * commit(), which saves synchronously before returning.
 */
package global;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

	public static long Read(Context cont,String id)
	{
		// All four methods share the "pref" file opened in private mode.
		SharedPreferences sharedpref=cont.getSharedPreferences("pref", Context.MODE_PRIVATE);	
		// A missing key reads as 1, not 0.
		return sharedpref.getLong(id, 1);
	}
	public static void Write(Context cont,String id,long value)
	{
		SharedPreferences sharedpref=cont.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedpref.edit();
		editor.putLong(id,value);
		editor.commit();
		}
	
	public static boolean ReadDB(Context cont,String id)
	{
		SharedPreferences sharedpref=cont.getSharedPreferences("pref",Context.MODE_PRIVATE);
		// A missing key reads as false.
		return sharedpref.getBoolean(id, false);
		
		
	}
	
	public static void WriteDB(Context cont,String id,boolean value)
	{
		SharedPreferences sharedpref=cont.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedpref.edit();
		editor.putBoolean(id, value);
		editor.commit();
	}
}
