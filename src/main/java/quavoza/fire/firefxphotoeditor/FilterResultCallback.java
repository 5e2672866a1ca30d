/*
 * Shows the filtered bitmap in the edit screen's sticker view and dismisses the progress dialog
 * that EditFilterListener opened. It reaches the activity through ApplyFilterRunnable's owner
 * field.
 */
package quavoza.fire.firefxphotoeditor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

class FilterResultCallback implements com.seu.magicfilter.utils.d {
	final ApplyFilterRunnable owner;
	private final ProgressDialog progressDialog;

	FilterResultCallback(ApplyFilterRunnable applyFilterRunnable,
			ProgressDialog progressDialog) {
		owner = applyFilterRunnable;
		this.progressDialog = progressDialog;
	}

	@Override
	public void a(Bitmap bitmap) {
		owner.owner.activity.stickerView.setImageBitmap(bitmap);
		progressDialog.dismiss();
	}

}
