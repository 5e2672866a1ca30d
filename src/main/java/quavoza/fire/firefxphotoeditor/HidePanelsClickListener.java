/*
 * Collapses the seek bar and options panels of the edit screen and brings the filter strip back
 * into view.
 */
package quavoza.fire.firefxphotoeditor;

import android.view.View;

class HidePanelsClickListener implements View.OnClickListener {
	final FireFxEditImageActivity activity;
	HidePanelsClickListener(FireFxEditImageActivity fireFxEditImageActivity) {
		activity = fireFxEditImageActivity;
	}

	@Override
	public void onClick(View v) {
		activity.seekBarLayout.setVisibility(View.GONE);
		activity.optionsLayout.setVisibility(View.GONE);
		activity.filterContainer.setVisibility(View.VISIBLE);
	}
}
