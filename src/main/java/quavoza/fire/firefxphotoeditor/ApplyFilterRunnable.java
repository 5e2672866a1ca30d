/*
 * Runs after EditFilterListener's delay and hands filterView a FilterResultCallback carrying the
 * same progress dialog, so that callback can dismiss it.
 */
package quavoza.fire.firefxphotoeditor;

import android.app.ProgressDialog;

class ApplyFilterRunnable implements Runnable {
	final EditFilterListener owner;
	private final ProgressDialog progressDialog;

	ApplyFilterRunnable(EditFilterListener editFilterListener,
			ProgressDialog progressDialog) {
		owner = editFilterListener;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		owner.activity.filterView.a(null, new FilterResultCallback(this, progressDialog));
	}

}
