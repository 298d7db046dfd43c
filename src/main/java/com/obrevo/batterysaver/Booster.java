/*
 * Shows a rotating image, and when the rotation ends it runs finalization and garbage collection,
 * calls Cleardata.ClearBackgroundProcess and stores the end time under the "time" key. onCreate
 * compares that stored time with the clock, so a start within 4000 ms of the last boost only shows
 * a toast and closes.
 */
package com.obrevo.batterysaver;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import global.Cleardata;
import global.SharedPrefs;

public class Booster extends Activity {

	ImageView iv;
	Animation anim;
String Time="time";
long time=0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booster);
		time=SharedPrefs.Read(Booster.this, Time);
		// Skip the boost if it ran within the last few seconds
		if(System.currentTimeMillis()-time<4000)
		{
			Toast.makeText(Booster.this, "Device is Running Good.", Toast.LENGTH_SHORT).show();
			finish();
		}
		else
		{
			
		
		iv=findViewById(R.id.imageView2);
		anim = AnimationUtils.loadAnimation(Booster.this, R.anim.rotateanim);
		iv.startAnimation(anim);
		anim.setAnimationListener(new AnimationListener()
		{
			
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// This runs only after the rotation ends. The timestamp written below is what the
				// next onCreate checks: a start 2500 ms after this write gives 2500 < 4000 and is
				// skipped.
				System.runFinalization();  
		        Runtime.getRuntime().gc();  
		        Cleardata.ClearBackgroundProcess(Booster.this);
		     finish();
		     SharedPrefs.Write(Booster.this, Time, System.currentTimeMillis());
		     Toast.makeText(Booster.this, "Ram Optimized.", Toast.LENGTH_SHORT).show();
			}
		}
		);
		
	}

}
	

	/**
	 * This is empty, so the Back key does not close the screen while it animates.
	 */
	public void onBackPressed()
	{
		
	}
}
