package quavoza.fire.firefxphotoeditor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Saves the captured image to the gallery on a worker thread behind a full-screen animated dialog.
 * It then reports the outcome with a toast and leaves the save screen through onBackPressed, which
 * may show the interstitial first.
 */
class SaveImageTask extends AsyncTask<Void, Void, Void> {
	final SaveClickListener holder;
	boolean saved;
	SaveImageTask(SaveClickListener saveClickListener) {
		holder = saveClickListener;
	}

	protected Void saveInBackground(Void... params) {
		saved = holder.activity.saveToGallery();
		return null;
	}

	protected void onSaveFinished(Void result) {
		Toast.makeText(holder.activity.getApplicationContext(), saved
				? "Image Successfully Saved In " + holder.activity.appName + "...!"
				: "Image could not be saved!", Toast.LENGTH_SHORT).show();
		holder.activity.progressDialog.dismiss();
		holder.activity.onBackPressed();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return saveInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onSaveFinished(result);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onPreExecute() {
		
		holder.activity.progressDialog = new ProgressDialog(holder.activity,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View v = holder.activity.getLayoutInflater().inflate(
				R.layout.progress_dialog, null);
		holder.activity.progressDialog.dismiss();
		holder.activity.progressDialog.show();
		// Content is set after show() because ProgressDialog builds its own layout the first time
		// it is shown and would replace an earlier view.
		holder.activity.progressDialog.setContentView(v);
		holder.activity.progressDialog.setCancelable(false);
		ImageView imageView = (ImageView) v.findViewById(R.id.imageView1);
		// The cast needs imageView1 in progress_dialog to hold an animation-list drawable, or it
		// throws here.
		AnimationDrawable frameAnimation = (AnimationDrawable) imageView
				.getDrawable();

		frameAnimation.start();

		super.onPreExecute();
	}

}
