/*
 * Makes a view click on the privacy policy screen act like the back key.
 */
package quavoza.fire.firefxphotoeditor;

import android.view.View;

class PrivacyBackListener implements View.OnClickListener
{
	final FireFxPrivacyPolicyActivity activity;

	PrivacyBackListener(FireFxPrivacyPolicyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
