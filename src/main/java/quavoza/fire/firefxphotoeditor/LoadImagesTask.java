/*
 * Fills the activity's loadedPaths on a worker thread, then on the UI thread dismisses the
 * progress dialog and attaches an ImageGridAdapter and click listener to the grid. onPreExecute
 * must create the dialog before onImagesLoaded dismisses it.
 */
package quavoza.fire.firefxphotoeditor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import firefx.adapters.ImageGridAdapter;

//Task for loading all the images saved in the app's directory on the external storage.
public class LoadImagesTask extends AsyncTask<Void, Void, Boolean> {
	ProgressDialog progressDialog;
	final FireFxSave_Images_ShowActivity activity;

	public LoadImagesTask(FireFxSave_Images_ShowActivity fireFxSave_Images_ShowActivity) {
		activity = fireFxSave_Images_ShowActivity;
	}

	protected Boolean loadInBackground(Void... arg0) {

		activity.loadedPaths = activity.loadImagePaths();

		// The Boolean result is always false and nothing reads it.
		return false;
	}

	@SuppressLint("NewApi")
	protected void onImagesLoaded(Boolean result) {
		super.onPostExecute(result);

		progressDialog.dismiss();
		try {
			// A list's size is never negative, so only a null list skips the adapter; an empty
			// folder still gets an empty adapter.
			if (activity.loadedPaths != null && activity.loadedPaths.size() >= 0) {

				ImageGridAdapter imageAdapter = new ImageGridAdapter(activity,
						activity.loadedPaths);
				activity.gridView.setAdapter(imageAdapter);

				activity.gridView
						.setOnItemClickListener(new ImageItemClickListener(
								this, imageAdapter));
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadInBackground(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onImagesLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
	}

}
