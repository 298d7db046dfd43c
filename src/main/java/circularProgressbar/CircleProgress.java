package circularProgressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The charging screen's progress ring. Charging_animation calls none of its members, so it is a
 * plain view that layout/charging_animation inflates and colours.
 */
public class CircleProgress extends View
{
	public CircleProgress(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
