/*
 * Writes the current image to the fixed share file on a worker thread, then on the UI thread
 * offers it through an ACTION_SEND chooser with a file URI. The file path comes from the
 * activity's imageUri, which saveBitmapToFile sets.
 */
package quavoza.fire.firefxphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

class ShareImageTask extends AsyncTask<Void, Void, Bitmap> {
    final FireFxSaveImageActivity activity;
    boolean saved;

    ShareImageTask(FireFxSaveImageActivity fireFxSaveImageActivity) {
        this.activity = fireFxSaveImageActivity;
    }

    protected Bitmap shareInBackground(Void... params) {
        saved = activity.saveBitmapToFile();
        // No bitmap is produced; the result passed on is always null and only the saved flag
        // matters.
        return null;
    }

    protected void shareImage(Bitmap result) {
        // A failed write is told, and no older file is shared in its place.
        if (!saved) {
            Toast.makeText(activity.getApplicationContext(), "Image could not be shared!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        activity.shareUri = Uri.fromFile(new File(activity.imageUri.getPath()));
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, activity.shareUri);
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return shareInBackground(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        shareImage(result);
    }

    @Override
    protected void onPreExecute() {
        try {
			// The capture result is discarded and any error ignored; the bitmap actually written
			// is captured again inside saveBitmapToFile.
			activity.captureDrawing();
		} catch (Exception e) {
		}

    }
}
