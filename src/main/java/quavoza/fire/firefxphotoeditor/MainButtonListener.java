/*
 * Sends a click on the main button to the main activity's pickImage.
 */
package quavoza.fire.firefxphotoeditor;

import android.view.View;

class MainButtonListener implements View.OnClickListener
{
	final FireFxMainActivity activity;

	MainButtonListener(FireFxMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.pickImage();
	}
}
