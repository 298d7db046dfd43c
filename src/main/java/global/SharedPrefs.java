package global;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

	public static long Read(Context cont,String id)
	{
		// All four methods share the "pref" file opened in private mode (0).
		SharedPreferences sharedtoken=cont.getSharedPreferences("pref", 0);	
		// A missing key reads as 1, not 0.
		long forreturn=sharedtoken.getLong(id, 1);
		return forreturn;
	}
	public static void Write(Context cont,String id,long value)
	{
		SharedPreferences sharedpref=cont.getSharedPreferences("pref", 0);
		SharedPreferences.Editor editor=sharedpref.edit();
		editor.putLong(id,value);
		// commit() writes synchronously and blocks until the value is stored.
		editor.commit();
		}
	
	public static boolean ReadDB(Context cont,String id)
	{
		SharedPreferences sharedpref=cont.getSharedPreferences("pref",0);
		// A missing key reads as false.
		boolean fororder=sharedpref.getBoolean(id, false);
		return fororder;
		
		
	}
	
	public static void WriteDB(Context cont,String id,boolean djson)
	{
		SharedPreferences sharedpref=cont.getSharedPreferences("pref", 0);
		SharedPreferences.Editor editor=sharedpref.edit();
		editor.putBoolean(id, djson);
		editor.commit();
	}
}
