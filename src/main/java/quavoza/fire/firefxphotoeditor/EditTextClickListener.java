/*
 * Hides the seek bar panel and opens the text editor screen for a result under request code 100.
 */
package quavoza.fire.firefxphotoeditor;

import android.content.Intent;
import android.view.View;

class EditTextClickListener implements View.OnClickListener {
	final FireFxEditImageActivity activity;
	EditTextClickListener(FireFxEditImageActivity fireFxEditImageActivity) {
		activity = fireFxEditImageActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.seekBarLayout.setVisibility(View.GONE);
		Intent intent = new Intent(activity.getApplicationContext(),
				FireFxEditTextActivity.class);
		activity.startActivityForResult(intent, 100);
	}

}
