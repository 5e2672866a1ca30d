/*
 * Opens the saved-images screen, FireFxSave_Images_ShowActivity, from the main activity when the
 * view is clicked.
 */
package quavoza.fire.firefxphotoeditor;

import android.content.Intent;
import android.view.View;

class OpenSavedListener implements View.OnClickListener
{
	final FireFxMainActivity activity;

	OpenSavedListener(FireFxMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent i = new Intent(activity, FireFxSave_Images_ShowActivity.class);
		activity.startActivity(i);
	}
}
