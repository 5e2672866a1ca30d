package quavoza.fire.firefxphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import firefx.classes.BitmapLoader;
import firefx.classes.EditorSettings;

/**
 * Crop screen: loads the image from EditorSettings.imageUri, lets the user rotate it in 90 degree
 * steps, and hands the cropped result to the edit screen through EditorSettings.bitmap.
 */
public class FireFxMyCropActivity extends Activity implements View.OnClickListener {

	// Member Variables
	ImageButton leftButton, rightButton, cropButton;
	ImageView backImageView;
	CropImageView cropView;

	Uri imageUri;
	int screenWidth, screenHeight;
	Bitmap bitmap;
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Boolean hasChanged = false;


	private void initViews() {
		leftButton = (ImageButton) findViewById(R.id.Button_left);
		rightButton = (ImageButton) findViewById(R.id.Button_right);
		cropButton = (ImageButton) findViewById(R.id.Button_crop);
		backImageView = (ImageView) findViewById(R.id.imgback);
		cropView = (CropImageView) findViewById(R.id.cropImageView);
		// With a fixed ratio, the crop box keeps the proportions given on the next line.
		cropView.setFixedAspectRatio(true);
		// Equal values give a square crop box.
		cropView.setAspectRatio(10, 10);
	}

	
	// Helper Methods
	public Bitmap rotateBitmap(Bitmap bm, float r){
		Matrix matrix = new Matrix();
		matrix.preRotate(r);
		
		return Bitmap.createBitmap(bm, 0, 0, 
								   bm.getWidth(), bm.getHeight(), 
								   matrix, true);
	}
	

	@Override
	public void onBackPressed() {
		finish();
	}

	// OnClickListeners

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.imgback:
			onBackPressed();
			break;
		case R.id.Button_left:

			// Each turn starts from the bitmap the view holds now, so turns add up: two left
			// presses give 180 degrees.
			Bitmap left_bmp = cropView.getBitmap();
			cropView.setImageBitmap(rotateBitmap(left_bmp, -90.0f));

			break;
		case R.id.Button_right:

			Bitmap right_bmp = cropView.getBitmap();
			cropView.setImageBitmap(rotateBitmap(right_bmp, 90.0f));
			break;

		case R.id.Button_crop:
			// The crop is passed on through a static field rather than the Intent, so the edit
			// screen must read EditorSettings.bitmap.
			EditorSettings.bitmap = cropView.getCroppedImage();
			startActivity(new Intent(FireFxMyCropActivity.this,FireFxEditImageActivity.class));
			// Finishing here means going back from the edit screen does not return to this crop
			// screen.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// Full screen
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    // Keep screen on
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.firefxactivity_my_crop);
		
		
		// Any failure while loading the banner is swallowed, so the screen still opens without an
		// ad.
		try {
			AdRequest adrequest = new AdRequest.Builder()
					.build();
			AdView adview = (AdView) findViewById(R.id.adView);
			adview.loadAd(adrequest);
		} catch (Exception e) {
		}
		
		initViews();

		DisplayMetrics displaymetrics = getApplicationContext().getResources().getDisplayMetrics();
		
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
		
		prefs = this.getSharedPreferences("mypref", MODE_PRIVATE);
		prefsEditor = prefs.edit();


		// If there is no uri, bitmap stays null and a null bitmap is passed to the crop view. A
		// picture that cannot be read closes the screen.
		if (EditorSettings.imageUri != null) {

			imageUri = EditorSettings.imageUri;

			try {
				bitmap = BitmapLoader.loadBitmap(getApplicationContext(),
						imageUri, screenHeight);
				// The copy gives a mutable ARGB_8888 bitmap; a null result from loadBitmap (no
				// image) throws NullPointerException here, caught below.
				bitmap = (bitmap.copy(Bitmap.Config.ARGB_8888, true));
				
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Image could not be loaded!", Toast.LENGTH_SHORT).show();
				finish();
			}

		}

		cropView.setImageBitmap(bitmap);

		backImageView.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		cropButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Clears the keep-screen-on flag that onCreate set.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}
}
