package switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The on/off switch of the settings screen; Settings uses only what Switch offers.
 */
public class SwitchButton extends Switch
{
	public SwitchButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
