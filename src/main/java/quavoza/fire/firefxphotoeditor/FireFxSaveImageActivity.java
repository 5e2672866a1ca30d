/*
 * Shows EditorSettings.bitmap and offers two exports, both taken from what saveImageView draws
 * rather than from the bitmap itself. saveToGallery writes a PNG with an unused random name into a
 * folder named after the app and registers it with MediaStore. saveBitmapToFile overwrites one
 * fixed file for sharing and leaves that file's URI in imageUri. SaveImageTask and ShareImageTask
 * call these on a worker thread. onBackPressed shows a preloaded interstitial ad when one is
 * ready.
 */
package quavoza.fire.firefxphotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import firefx.classes.EditorSettings;

/// ! Share activity for displaying share options to the user and saving the edited image.
@SuppressWarnings("deprecation")
public class FireFxSaveImageActivity extends Activity {
	// Member Variables
	ImageView saveImageView, backImageView;
	ImageButton saveButton, shareButton;

	Uri shareUri, imageUri;
	ProgressDialog progressDialog;
	Bitmap savedBitmap;
	String appName;
	File imageFile;

	private InterstitialAd interstitialAd;

	// Helper Method
	private void addToMediaStore(File saveFile) {
		// Failures are swallowed; the file on disk is kept either way.
		try {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, saveFile.getAbsolutePath());
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
			getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					values);
		} catch (Exception e) {

		}
	}

	final boolean saveBitmapToFile() {

		imageFile = new File(Environment.getExternalStorageDirectory(),
				EditorSettings.outputFileName);

		// An earlier share file is removed first, so each share writes a fresh copy under the same
		// name.
		if (imageFile.exists()) {
			imageFile.delete();
		}

		try {

			// The capture replaces EditorSettings.editedBitmap, which ShareClickListener has also
			// just set.
			EditorSettings.editedBitmap = captureDrawing();
			Bitmap saveBitmap = EditorSettings.editedBitmap;
			// imageUri is set before the write, so after a failure it still names the file;
			// callers must check the returned flag.
			imageUri = Uri.parse("file://" + imageFile.getPath());
			FileOutputStream out = new FileOutputStream(imageFile);
			try {
				// PNG is lossless, so the quality argument 70 has no effect on the output.
				saveBitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
				out.flush();
			} finally {
				out.close();
			}

		} catch (Exception e) {
			e.printStackTrace();

			return false;
		}

		return true;
	}

	/**
	 * Writes what saveImageView shows to a new file in the app's folder. Returns false if any step
	 * throws.
	 */
	@SuppressWarnings("deprecation")
	final boolean saveToGallery() {

		File savedDir;

		savedDir = new File(
				Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/" + getResources().getString(R.string.app_name));

		// Unlike saveBitmapToFile, this leaves imageUri pointing at the folder, not at the new
		// file.
		imageUri = Uri.parse("file://" + savedDir.getPath());

		if (!savedDir.exists()) {
			savedDir.mkdirs();
		}

		// nextInt(10000) gives 0 to 9999, for example Image-42.png.
		String imageName = "Image-" + new Random().nextInt(10000) + ".png";

		File file = new File(savedDir, imageName);

		// A name that is taken is drawn again, so no earlier saved image is overwritten.
		while (file.exists())
			file = new File(savedDir, "Image-" + new Random().nextInt(10000) + ".png");

		try {

			// The previous save's bitmap is recycled before a new capture replaces it.
			if (savedBitmap != null) {
				savedBitmap.recycle();
				savedBitmap = null;
			}

			// Enabling and rebuilding the drawing cache makes getDrawingCache return the view as
			// currently rendered, so what is saved matches what is shown.
			saveImageView.setDrawingCacheEnabled(true);
			saveImageView.refreshDrawableState();
			saveImageView.buildDrawingCache();
			savedBitmap = Bitmap.createBitmap(saveImageView.getDrawingCache());

			FileOutputStream out = new FileOutputStream(file);
			try {
				savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
			} finally {
				out.close();
			}

			saveImageView.setDrawingCacheEnabled(false);

			addToMediaStore(file);

		} catch (Exception e) {
			e.printStackTrace();

			return false;
		}

		return true;
	}

	/**
	 * Returns what saveImageView currently draws, at the view's size, using the same drawing-cache
	 * steps as saveToGallery, then turns the cache off again.
	 */
	public Bitmap captureDrawing() {

		saveImageView.setDrawingCacheEnabled(true);
		saveImageView.refreshDrawableState();
		saveImageView.buildDrawingCache();
		Bitmap returnedBitmap = Bitmap.createBitmap(saveImageView.getDrawingCache());
		saveImageView.setDrawingCacheEnabled(false);
		return returnedBitmap;

	}

	/**
	 * ShareClickListener reads this flag to pick the executor; it starts false, so ShareImageTask
	 * runs through plain execute().
	 */
	boolean useParallel = false;

	/*
	 * Activity Overrides
	 */

	@Override
	public void onBackPressed() {
		try {
			// interstitialAd stays null if its setup in onCreate threw; the catch also covers that
			// case.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e) {
		}

		// The back action runs whether or not an ad is shown.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.firefxactivity_save_image);

		try {
			this.interstitialAd = new InterstitialAd(this);
			this.interstitialAd.setAdUnitId(getString(R.string.full));
			AdRequest adRequest = new AdRequest.Builder().build();
			this.interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
		}

		appName = getResources().getString(R.string.app_name);

		saveImageView = (ImageView) findViewById(R.id.img_save);
		backImageView = (ImageView) findViewById(R.id.imgback_save);
		saveButton = (ImageButton) findViewById(R.id.save);
		shareButton = (ImageButton) findViewById(R.id.share);

		// Both exports capture this view as displayed, not EditorSettings.bitmap directly.
		saveImageView.setImageBitmap(EditorSettings.bitmap);

		backImageView.setOnClickListener(new SaveBackListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));

	}

}
