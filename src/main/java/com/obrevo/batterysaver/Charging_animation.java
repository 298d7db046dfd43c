/*
 * Full-screen charge display. onCreate starts a scale animation on the text, onResume registers a
 * receiver for battery-changed broadcasts, and onPause unregisters it. Each broadcast writes the
 * level into the text and calls isPlugged, which reads the sticky battery intent and closes the
 * screen when the plug is neither AC nor USB.
 */
package com.obrevo.batterysaver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import circularProgressbar.CircleProgress;

public class Charging_animation extends Activity
{
	int Batterylevel;
	CircleProgress circleProgress;
	Animation anim;
	TextView charging;
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
	
	public BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver()
	{
		public void onReceive(Context arg0, Intent intent)
		{
            // The default 10 is used only when the broadcast lacks a level extra. The receiver is
            // registered only between onResume and onPause, so onCreate has already set charging.
            Batterylevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 10);
            charging.setText(Batterylevel+"% Charge");
            isPlugged();
            
            
		}
	};
    
	
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Unregisters the receiver that onResume registers.
		unregisterReceiver(mBatInfoReceiver);
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charging_animation);
	
		
		anim= AnimationUtils.loadAnimation(this, R.anim.scale);
		
		circleProgress=findViewById(R.id.ch1);
		charging=findViewById(R.id.charging);
		
		charging.startAnimation(anim);
		
	}
	
	// Closes the screen once the charger is unplugged
	public boolean isPlugged() {
	    boolean isPlugged= false;
	    // Passing a null receiver returns the last sticky battery intent without registering
	    // anything.
	    Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	    int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
	    isPlugged = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;

	    if(!isPlugged)
	    {
	    	finish();
	    }
	    return true;
	}
}
