/*
 * Captures what the save screen shows into EditorSettings.editedBitmap on the UI thread, then
 * starts ShareImageTask to write and share it. The task runs on the thread pool only if the
 * activity's useParallel is set.
 */
package quavoza.fire.firefxphotoeditor;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import firefx.classes.EditorSettings;

class ShareClickListener implements View.OnClickListener {
	final FireFxSaveImageActivity activity;
	ShareClickListener(FireFxSaveImageActivity fireFxSaveImageActivity) {
		activity = fireFxSaveImageActivity;
	}
	@SuppressLint("NewApi")
	@Override
	public void onClick(View arg0) {
		EditorSettings.editedBitmap = activity.captureDrawing();

		if(activity.useParallel){
	        new ShareImageTask(activity).executeOnExecutor(
	                                       AsyncTask.THREAD_POOL_EXECUTOR);
	    }
	    else {
	    	new ShareImageTask(activity).execute();
	    }
	
	}
}
