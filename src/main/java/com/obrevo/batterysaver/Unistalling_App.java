/*
 * Two-step screen: tapping the first panel hides it and shows the second, and tapping the second
 * closes the activity.
 */
package com.obrevo.batterysaver;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

public class Unistalling_App extends Activity 
{
	RelativeLayout r1,r2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unistalling_app);
		r1=findViewById(R.id.rel1);
		r2=findViewById(R.id.rel2);
		
		r1.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				r1.setVisibility(View.GONE);
				r2.setVisibility(View.VISIBLE);
			}
		});
		
		r2.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
}
