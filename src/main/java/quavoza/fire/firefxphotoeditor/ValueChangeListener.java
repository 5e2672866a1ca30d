package quavoza.fire.firefxphotoeditor;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Colours selected on the wheel are ignored; only the confirmed pick in ColorPickListener is applied.
 */
class ValueChangeListener implements OnColorSelectedListener
{
	final FireFxEditTextActivity activity;

	ValueChangeListener(FireFxEditTextActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onColorSelected(int color)
	{
	}
}
