/*
 * Makes a view click on the save screen call the activity's onBackPressed.
 */
package quavoza.fire.firefxphotoeditor;

import android.view.View;

class SaveBackListener implements View.OnClickListener
{
	final FireFxSaveImageActivity activity;

	SaveBackListener(FireFxSaveImageActivity activity)
	{
	    this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
