/*
 * Shows the edit screen's grid layout panel when clicked; nothing here hides it again.
 */
package quavoza.fire.firefxphotoeditor;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
	final FireFxEditImageActivity activity;
	ShowPanelClickListener(FireFxEditImageActivity fireFxEditImageActivity) {
		activity = fireFxEditImageActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.gridLayout.setVisibility(View.VISIBLE);
	}
}
