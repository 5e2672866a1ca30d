/*
 * Loads the sticker file names from the "Stickers" assets folder in the background and fills the
 * activity's sticker grid when done. onPreExecute shows a full-screen dialog that plays a frame
 * animation and cannot be cancelled. doInBackground fills activity.stickerNames, and onPostExecute
 * builds a StickerAdapter from that list on the UI thread and dismisses the dialog. The dialog is
 * kept in a field because the later step must dismiss it.
 */
package quavoza.fire.firefxphotoeditor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import firefx.adapters.StickerAdapter;

import java.io.IOException;
import java.util.ArrayList;

class LoadStickersTask extends AsyncTask<Void, Void, Void>
{
	final FireFxEditImageActivity activity;
	ProgressDialog progressDialog;

	LoadStickersTask(FireFxEditImageActivity activity)
	{
		this.activity = activity;
	}

	// Load Stickers names array from assets folder.
	protected Void loadStickerNames(Void... params)
	{
		try
		{
			// The empty list is set first, so if listing the assets throws, stickerNames is an
			// empty list and the adapter still gets a list.
			activity.stickerNames = new ArrayList<String>();
			activity.stickerNames = activity.listAssetList("Stickers");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	// showing stickers after loading
	protected void showStickers(Void param)
	{
		activity.stickerAdapter = new StickerAdapter(activity.getApplicationContext(), activity.stickerNames);
		activity.stickerGrid.setAdapter(activity.stickerAdapter);
		progressDialog.dismiss();

	}

	@Override
	protected Void doInBackground(Void... params)
	{
		return loadStickerNames(params);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onPreExecute()
	{
		progressDialog = new ProgressDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		LayoutInflater inflater = activity.getLayoutInflater();
		View dialog_layout = inflater.inflate(R.layout.progress_dialog, null);

		// The dialog is shown before setContentView because an AlertDialog-based dialog builds its
		// default layout when it is first shown. Set earlier, the custom layout would be replaced.
		progressDialog.show();

		progressDialog.setContentView(dialog_layout);

		progressDialog.setCancelable(false);
		ImageView splash = (ImageView) dialog_layout.findViewById(R.id.imageView1);
		// The image in progress_dialog must be an AnimationDrawable, or this cast fails.
		AnimationDrawable frameAnimation = (AnimationDrawable) splash.getDrawable();
		frameAnimation.start();

		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(Void result)
	{
		showStickers(result);
	}
}
