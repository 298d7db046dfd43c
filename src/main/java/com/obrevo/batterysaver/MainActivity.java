/*
 * Shows the main layout, starts MyService as soon as the activity is created, and wires the
 * settings and uninstall views so that each opens its own screen; the activity keeps no state of
 * its own.
 */
package com.obrevo.batterysaver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The launcher screen: starts MyService and opens Settings and Unistalling_App.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The service is asked for on every onCreate, so re-creating the activity sends another
		// start request; Android then delivers one more start command to a service that is already
		// running.
		startService(new Intent(MainActivity.this, MyService.class));
		
		findViewById(R.id.settings).setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(MainActivity.this, Settings.class));
			}
		});
		findViewById(R.id.uninstall).setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(MainActivity.this, Unistalling_App.class));
			}
		});
	}
}
