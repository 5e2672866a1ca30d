/*
 * Runs the image filter work as a background task with a progress dialog. onPreExecute creates and
 * shows the dialog on the activity, doInBackground calls setupFilterGroup off the UI thread, and
 * onPostExecute goes through showResult on the UI thread. showResult renders EditorSettings.bitmap
 * with the activity's GPU filters, puts it in the sticker view and dismisses the dialog.
 */
package quavoza.fire.firefxphotoeditor;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import firefx.classes.EditorSettings;

class ApplyEffectTask extends AsyncTask<Void, Void, Void>
{
    final FireFxEditImageActivity activity;

    ApplyEffectTask(FireFxEditImageActivity activity)
    {
        this.activity = activity;
    }

    // Setting filters to gpu image
    protected Void processImage(Void... params)
    {
        activity.setupFilterGroup();
        return null;
    }

    // Processing done and set image in imageview and hide progressdialog.
    protected void showResult(Void param)
    {
        super.onPostExecute(param);
        // The filtered bitmap is built here on the UI thread, so the dialog stays up until
        // rendering is done.
        activity.stickerView.setImageBitmap(activity.gpuImage.getBitmapWithFilterApplied(EditorSettings.bitmap));
        // This dismisses the dialog that onPreExecute stored on the activity, so this step must
        // follow onPreExecute.
        activity.progressDialog.dismiss();
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return processImage(params);
    }

    // before processing showing progressdialog
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Void result)
    {
        showResult(result);
    }
}
