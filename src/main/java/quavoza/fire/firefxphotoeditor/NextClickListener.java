package quavoza.fire.firefxphotoeditor;

import android.view.View;

/**
 * Next button: closes an open panel, or goes on to the save screen.
 */
class NextClickListener implements View.OnClickListener
{
	final FireFxEditImageActivity activity;

	NextClickListener(FireFxEditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Whether a panel closes or the save screen opens is decided in handleNext.
		activity.handleNext();
	}
}
