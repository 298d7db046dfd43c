/*
 * Settings screen with three switches that mirror the SCREENSAVER, ISBEEP and LOCKSCREEN
 * SharedPrefs flags, plus five rows that each store a number through OptionClass.setOption and
 * close the screen. onCreate sets every switch from its stored flag before attaching the
 * listeners, so those initial setChecked calls write nothing back.
 */
package com.obrevo.batterysaver;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import global.OptionClass;
import global.SharedPrefs;

import switchbutton.SwitchButton;

public class Settings extends Activity
{
	RelativeLayout r3,r4,r5,r6,r7;
	SwitchButton bscreensaver,bsound,lockscreenswitch;
	TextView txt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		bscreensaver=findViewById(R.id.bscreensaverswitch);
		bsound=findViewById(R.id.bsoundswitch);
		lockscreenswitch=findViewById(R.id.lockscreenswitch);
		
		// The switches are cleared first so that each one shows on only when its flag reads true
		// below.
		bscreensaver.setChecked(false);
		bsound.setChecked(false);
		lockscreenswitch.setChecked(false);
		
		r3=findViewById(R.id.r3);
		r4=findViewById(R.id.r4);
		r5=findViewById(R.id.r5);
		r6=findViewById(R.id.r6);
		r7=findViewById(R.id.r7);
		
		// SCREENSAVER decides whether MyService opens Charging_animation when a charger is
		// connected.
		if(SharedPrefs.ReadDB(Settings.this,"SCREENSAVER"))
		{
			bscreensaver.setChecked(true);
		}
		// ISBEEP turns MyService's beep at 100 and 15 percent on or off.
		if(SharedPrefs.ReadDB(Settings.this,"ISBEEP"))
		{
			bsound.setChecked(true);
		}
		if(SharedPrefs.ReadDB(Settings.this,"LOCKSCREEN"))
		{
			lockscreenswitch.setChecked(true);
		}
		
		bscreensaver.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1)
			{
				// Each listener writes the switch's new state at once, so MyService sees the
				// change on its next battery broadcast.
				if(bscreensaver.isChecked())
				{
					SharedPrefs.WriteDB(Settings.this,"SCREENSAVER",true);	
				}
				else
				{
					SharedPrefs.WriteDB(Settings.this,"SCREENSAVER",false);	
				}
			}
		});
		
		bsound.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1)
			{
				// The listener reads isChecked() instead of its boolean argument; both hold the
				// new state.
				if(bsound.isChecked())
				{
					SharedPrefs.WriteDB(Settings.this,"ISBEEP",true);	
				}
				else
				{
					SharedPrefs.WriteDB(Settings.this,"ISBEEP",false);	
				}	
			}
		});
		
		lockscreenswitch.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1)
			{
				if(lockscreenswitch.isChecked())
				{
					SharedPrefs.WriteDB(Settings.this,"LOCKSCREEN",true);	
				}
				else
				{
					SharedPrefs.WriteDB(Settings.this,"LOCKSCREEN",false);	
				}	
			}
		});
		
		r3.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Rows r3 to r7 store 3 to 7 respectively before finish closes the screen.
				OptionClass.setOption(3);
				finish();
			}
		});
		r4.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				OptionClass.setOption(4);
				finish();
			}
		});
		r5.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				OptionClass.setOption(5);
				finish();
			}
		});
		r6.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				OptionClass.setOption(6);
				finish();
			}
		});
		r7.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				OptionClass.setOption(7);
				finish();
			}
		});
	}
}
