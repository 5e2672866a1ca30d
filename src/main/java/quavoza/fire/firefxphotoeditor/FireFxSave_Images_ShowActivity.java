package quavoza.fire.firefxphotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of images saved in the app folder, filled by LoadImagesTask.
 */
@SuppressWarnings("deprecation")
public class FireFxSave_Images_ShowActivity extends Activity {

	ArrayList<String> loadedPaths;
	ImageButton backButton;
	GridView gridView;
	public d_2 imageLoader;
	File[] imageFiles;
	/**
	 * Sets up the global image loader before the grid adapter uses it; onCreate calls this each
	 * time the screen opens.
	 */
	public static void initImageLoader(Context context) {
		com.b.a.b.h config = new com.b.a.b.j(
				context).a(3)
				.a().a(new com.b.a.a.a.b.c())
				.a(com.b.a.b.a.h.LIFO)
				.b();
		// Initialize ImageLoader with configuration.
		g_2.a().a(config);
	}

	/**
	 * This list is never cleared, so calling loadImagePaths again adds every path a second time.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();

	// Helper Method
	public ArrayList<String> loadImagePaths() {
		File imgPath = new File(Environment.getExternalStorageDirectory(),
				getResources().getString(R.string.app_name));

		if (!imgPath.exists()) {
			imgPath.mkdirs();
		}
		if (imgPath.isDirectory()) {
			// listFiles gives null on an I/O error; the grid then stays empty.
			imageFiles = imgPath.listFiles();
			for (int i = 0; imageFiles != null && i < imageFiles.length; i++) {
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

		// Display options for the loader: grid images decode as RGB_565, which uses half the
		// memory of ARGB_8888.
		imageLoader = new f_2()
				.a(0)
				.b(android.graphics.Color.GREEN)
				.c(android.graphics.Color.BLACK)
				.a(true).b(true)
				.a(Bitmap.Config.RGB_565).a();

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

		// From API 11 the serial executor is the default, so the task is put on the thread pool to
		// run at once.
		if (Build.VERSION.SDK_INT >= 11) {
			new LoadImagesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new LoadImagesTask(this).execute();
		}
	}
}
