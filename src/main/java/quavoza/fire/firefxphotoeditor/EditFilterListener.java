/*
 * Shows a blocking progress dialog when a filter is chosen. If an edited bitmap is pending, it
 * redisplays that bitmap at once. Otherwise it selects the filter and applies it one second later
 * through ApplyFilterRunnable.
 */
package quavoza.fire.firefxphotoeditor;

import android.app.ProgressDialog;
import android.os.Handler;

import firefx.adapters.FilterListener;
import firefx.classes.EditorSettings;

class EditFilterListener implements FilterListener {
	final FireFxEditImageActivity activity;

	EditFilterListener(FireFxEditImageActivity firefxActivity) {
		this.activity = firefxActivity;
	}

	@Override
	public void onFilterApplied(int index) {
		ProgressDialog progressDialog = ProgressDialog.show(activity,
				"", "loading...", true, false);

		// The flag is cleared after use, so the next pick takes the filter path.
		if (EditorSettings.refreshPending) {

			activity.stickerView.setImageBitmap(EditorSettings.editedBitmap);
			EditorSettings.refreshPending = false;
			progressDialog.dismiss();
		} else {
			activity.filterView.a(index);
			Handler h = new Handler();
			h.postDelayed(new ApplyFilterRunnable(this, progressDialog), 1000);
		}
	}
}
