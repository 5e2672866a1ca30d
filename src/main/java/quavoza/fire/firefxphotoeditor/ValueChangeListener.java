package quavoza.fire.firefxphotoeditor;

/**
 * Live colour changes are ignored; only the confirmed pick in ColorPickListener is applied.
 */
class ValueChangeListener implements com.a.a.h
{
	final FireFxEditTextActivity activity;

	ValueChangeListener(FireFxEditTextActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(int color)
	{
	}
}
