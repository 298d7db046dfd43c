/*
 * Listens for battery-changed broadcasts from onCreate until onDestroy and handles each one in
 * MyReceiver.onReceive. On plug-in it opens Charging_animation when SCREENSAVER is set, and on
 * unplug it shows a toast. It also beeps at full or low charge, stores the hour's level in
 * Database at minute 0, and refreshes an ongoing notification with level and temperature. The plug
 * flags and media player are service fields kept between broadcasts, while the beep and hourly
 * flags go through SharedPrefs.
 */
package com.obrevo.batterysaver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import global.Database;
import global.SharedPrefs;

import java.util.Calendar;

public class MyService extends Service
{
	double temp;
	BroadcastReceiver mReceiver;
	Context contexts;
	Notification notification;
	Calendar cal;
	int hour,min;
	int batteryLevel = 0;
	MediaPlayer mp;
	boolean isEntry=false;
	boolean isbeep=false;
	/**
	 * These two flags alternate so plug-in and unplug each act once per change: plug-in clears the
	 * first and sets the second, and unplug does the reverse.
	 */
	boolean ischargingshown=true;
	boolean isdischargingshown=true;
	
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {

		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		
		mReceiver = new MyReceiver();
		registerReceiver(mReceiver, filter); 
		Log.e(":", "Service Start");
	}
	
	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		if(mp!=null) mp.release();
		super.onDestroy();
	}
	
	@SuppressLint("ShowToast")
	public class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			contexts=context;
			// The player is created on the first broadcast and reused, and onDestroy releases it.
			if(mp==null) mp=MediaPlayer.create(context, R.raw.beep);
			
			// With SCREENSAVER off, ischargingshown stays true, so switching it on while still
			// plugged opens the screen on the next broadcast.
			if(isPlugin() && ischargingshown)
			{
				if(SharedPrefs.ReadDB(contexts, "SCREENSAVER"))
				{
					Toast.makeText(contexts, "ChargerConnected", 500).show();
					Intent i= new Intent(contexts,Charging_animation.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					ischargingshown=false;
					isdischargingshown=true;
				}
				
			}
			else	if(!isPlugin() && isdischargingshown)
			{
				Toast.makeText(contexts, "ChargerDisConnected", 500).show();
				isdischargingshown=false;
				ischargingshown=true;
			}
			
			// ISENTRY marks this hour's row as written. It is cleared at any later minute, so the
			// next hour's minute 0 writes again.
			isEntry=SharedPrefs.ReadDB(context, "ISENTRY");
			
			cal = Calendar.getInstance();
    		   hour= cal.get(Calendar.HOUR_OF_DAY);
    		   min=cal.get(Calendar.MINUTE);
    		   
    		   batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 10);
    		   isbeep=SharedPrefs.ReadDB(context, "ISBEEP");
    		   
    		   
    		   // With the sound switch (ISBEEP) on, beep once at full or low charge; re-arm when the
    		   // level moves on
    		   if(batteryLevel==100 || batteryLevel==15)
    		   {
    			   // Example: with ISBEEP on, reaching 100 beeps once and BEEPPLAYED blocks
    			   // repeats. Draining past 66 clears it, so 15 beeps again.
    			   if(isbeep && !SharedPrefs.ReadDB(context, "BEEPPLAYED"))
    			   {
    				   mp.start();
    				   Log.e("", "Beepplayed");
    				   SharedPrefs.WriteDB(context, "BEEPPLAYED", true);
    			   }
    		   }
    		   else if(batteryLevel==20 || batteryLevel==66)
    		   {
    			   SharedPrefs.WriteDB(context, "BEEPPLAYED", false);
    		   }
    		   	
    		   
    		   // The extra is in tenths of a degree Celsius, so 312 becomes 31.2 after the
    		   // division below.
    		   temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    		   
    		   temp/=10;
    		   // Record the battery level once per hour
    		   if(!isEntry && min==0)
   		   {
    		   Log.e("", ""+batteryLevel);
    		   Database db= new Database(context);
   		   	   db.open();
   		   	   // Both calls are keyed by the hour of day as a string, 0 to 23.
   		   	   db.deleteandreplace(Integer.toString(cal.get(Calendar.HOUR_OF_DAY)));
   		   	   	db.insert_data(Integer.toString(cal.get(Calendar.HOUR_OF_DAY)), Integer.toString(batteryLevel));
   		   	    Log.e("", "Inserted data= "+cal.get(Calendar.HOUR_OF_DAY)+" = "+batteryLevel);
   		   	 db.close();	
   		   	SharedPrefs.WriteDB(context, "ISENTRY", true);
   		   }
    		   else if(min!=0)
    		   {
    			   SharedPrefs.WriteDB(context, "ISENTRY", false);
    		   }
    		   
    		   ShowNotification(batteryLevel);
    		   Log.e("", "Notification show");
		}// Ends on Recieve
		
		protected void ShowNotification(int per) 
		{
			// The notification is rebuilt on every broadcast and posted with id 1, so each call
			// replaces the last one. FLAG_NO_CLEAR keeps it through clear-all, and a tap opens
			// Booster.
			notification = new Notification(R.drawable.ic_launcher, "Battery Saver On", System.currentTimeMillis());
			
			NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
	    
	      	RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
	    	contentView.setImageViewResource(R.id.image, R.drawable.ic_launcher);
	    	contentView.setTextViewText(R.id.title, "BatterySaver");
	    	contentView.setTextViewText(R.id.per, per+" %");
	    	// temp is the field that onReceive sets just before calling this.
	    	contentView.setTextViewText(R.id.temp, temp+"° C");
	    	
	        
	           notification.contentView = contentView;

	        Intent notificationIntent = new Intent(contexts, Booster.class);
	        PendingIntent contentIntent = PendingIntent.getActivity(contexts, 0, notificationIntent, 0);
	        notification.contentIntent = contentIntent;
	        notification.flags |= Notification.FLAG_NO_CLEAR;
	        mNotificationManager.notify(1, notification);
	    
	}

	}// End Broadcats
	
	public boolean isPlugin() {
	    boolean isPlugin= false;
	    // This uses contexts, which onReceive sets, so a broadcast must have arrived first. The
	    // null receiver just returns the sticky battery intent.
	    Intent intent = contexts.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	    int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
	    isPlugin = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;
	    return isPlugin;
	}

}// End Main Class
