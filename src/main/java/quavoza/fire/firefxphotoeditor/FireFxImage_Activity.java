/*
 * Viewer for one saved image whose file path arrives in the "imageID" intent extra. It offers
 * share, delete and back. Delete removes the file, then its media store row through
 * deleteMediaFile, so galleries stop listing it. Leaving shows the interstitial ad first if it has
 * loaded.
 */
package quavoza.fire.firefxphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class FireFxImage_Activity extends Activity implements View.OnClickListener {
	Context context;
	String imagePath;
	ImageButton backButton, shareButton, deleteButton;
	String appName;
	private InterstitialAd interstitialAd;
	
	// removes the file's entry from the media store
	@SuppressLint("NewApi")
	public static void deleteMediaFile(ContentResolver resolver, File file) {
		try {
			String absolutePath;
			try {
				// Tries the canonical path first, falling back to the absolute path if resolving
				// it fails.
				absolutePath = file.getCanonicalPath();

			} catch (IOException e) {
				absolutePath = file.getAbsolutePath();
			}

			Uri images = MediaStore.Files.getContentUri("external");
			int result = resolver.delete(images, MediaStore.MediaColumns.DATA + "=?", new String[]{absolutePath});
			// If no row matched the canonical form, the absolute path is tried too, but only when
			// it differs, since the store may record either form.
			if (result == 0) {
				String path = file.getAbsolutePath();
				if (!path.equals(absolutePath)) {
					resolver.delete(images, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firefxnew_firefx);

		context = FireFxImage_Activity.this;
		Intent intent = getIntent();

		try {
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
			} catch (Exception e) {
		}
		
		try {
	
		// interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.full));
		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest2);
			} catch (Exception e) {
		}
		

		imagePath = intent.getExtras().getString("imageID");
		BitmapFactory.Options options = new BitmapFactory.Options();
		// decodeFile returns null for an unreadable file, which leaves the image view empty.
		Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
		ImageView displayImage = (ImageView) findViewById(R.id.displayimage);
		displayImage.setImageBitmap(bm);

		appName = context.getResources().getString(R.string.app_name);

		backButton = (ImageButton) findViewById(R.id.btn_back_gallary);
		backButton.setOnClickListener(this);

		shareButton = (ImageButton) findViewById(R.id.btn_share);
		shareButton.setOnClickListener(this);

		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(this);

	}
	
	@Override
	public void onBackPressed() {
	try {
		if(interstitialAd.isLoaded())
		{
		   interstitialAd.show();
		}
	} catch (Exception e) {
	}

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.btn_back_gallary :
				onBackPressed();
				break;

			case R.id.btn_share :
				// Shares the file by file URI with a JPEG MIME type through a chooser.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_SUBJECT, appName);
				Uri uri = Uri.fromFile(new File(imagePath));
				share.setType("image/jpg");
				share.putExtra(Intent.EXTRA_STREAM, uri);

				startActivity(Intent.createChooser(share, "Share Image"));
				break;

			case R.id.btn_delete :
				String delImage = getIntent().getExtras().getString("imageID");
				File file = new File(delImage);
				// On success the inner break skips the second onBackPressed. A missing file or a
				// failed delete still returns, the latter after a toast.
				if (file.exists()) {
					if (file.delete()) {
						Log.e("-->", "file Deleted :" + delImage);
						deleteMediaFile(getContentResolver(), file);
						onBackPressed();
						break;
					} else {
						Log.e("-->", "file not Deleted :" + delImage);
						Toast.makeText(getApplicationContext(), "Image could not be deleted!", Toast.LENGTH_SHORT).show();
					}
				}
				onBackPressed();
				break;

			default :
				break;
		}
	}
}
