package quavoza.fire.firefxphotoeditor;

import android.view.View;

/**
 * Despite its name, this defers to the activity's back navigation handler.
 */
class ResetListener implements View.OnClickListener
{
	final FireFxEditImageActivity activity;

	ResetListener(FireFxEditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.handleBackNavigation();
	}
}
