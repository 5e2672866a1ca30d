/*
 * Lists every entry of the app's folder on external storage in a grid. LoadImagesTask builds the
 * path list off the UI thread. The screen also configures Universal Image Loader and the display
 * options for the grid. A tapped item opens FireFxImage_Activity through ImageItemClickListener,
 * and the back button closes the screen.
 */
package quavoza.fire.firefxphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class FireFxSave_Images_ShowActivity extends Activity {

	ArrayList<String> loadedPaths;
	ImageButton backButton;
	GridView gridView;
	public DisplayImageOptions displayOptions;
	File[] imageFiles;
	/**
	 * Sets up the shared ImageLoader singleton with thread priority 3, one cached size per image
	 * in memory, MD5-hashed disk cache names, and LIFO order so the most recent requests load
	 * first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * loadImagePaths appends here without clearing, so calling it twice on one activity lists each
	 * file twice.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();

	// Helper Method
	public ArrayList<String> loadImagePaths() {
		File imgPath = new File(Environment.getExternalStorageDirectory(),
				getResources().getString(R.string.app_name));

		// Creating the folder means a first visit shows an empty grid.
		if (!imgPath.exists()) {
			imgPath.mkdirs();
		}
		if (imgPath.isDirectory()) {
			// listFiles gives null on an I/O error; the grid then stays empty.
			imageFiles = imgPath.listFiles();
			for (int i = 0; imageFiles != null && i < imageFiles.length; i++) {
				// Every entry is taken with no filter by type, so subfolders or non-image files
				// also become grid items.
				imagePaths.add(imageFiles[i].getAbsolutePath());

			}
		
		}

		return imagePaths;
	}

	// Activity Overrides

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		initImageLoader(getApplicationContext());

		// RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 1000 x 1000 image takes
		// about 2 MB instead of 4 MB. Empty URIs show green and failed loads show black.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(0)
				.showImageForEmptyUri(new ColorDrawable(android.graphics.Color.GREEN))
				.showImageOnFail(new ColorDrawable(android.graphics.Color.BLACK))
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		setContentView(R.layout.firefxactivity_save__images__show);
		try {
			AdRequest adrequest = new AdRequest.Builder()
					.build();
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.loadAd(adrequest);
		} catch (Exception e) {
		}
		backButton = (ImageButton) findViewById(R.id.btn_back_image);

		backButton.setOnClickListener(new BackClickListener(this));

		gridView = (GridView) findViewById(R.id.gridView1);

		// From Honeycomb on, execute() runs tasks one at a time, so the thread pool is named to
		// let loading start alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new LoadImagesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new LoadImagesTask(this).execute();
		}
	}
}
