/*
 * Each click on the save button starts a new SaveImageTask for the save screen.
 */
package quavoza.fire.firefxphotoeditor;

import android.view.View;

class SaveClickListener implements View.OnClickListener
{
	final FireFxSaveImageActivity activity;

	SaveClickListener(FireFxSaveImageActivity activity)
	{
	    this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{

		// A new task is needed on every click because an AsyncTask instance can be executed only
		// once.
		new SaveImageTask(this).execute();

	}

}
