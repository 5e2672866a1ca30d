/*
 * Makes a view click act like the system back key by calling the edit-image activity's
 * onBackPressed.
 */
package quavoza.fire.firefxphotoeditor;

import android.view.View;

class BackPressListener implements View.OnClickListener
{
	final FireFxEditImageActivity activity;

	BackPressListener(FireFxEditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
