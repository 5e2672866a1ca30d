/*
 * Shows the splash layout and, once storage read and write access is available, opens
 * FireFxMainActivity four seconds later through SplashLaunchRunnable. On Android 6 and later,
 * missing permissions are requested first and the launch is scheduled from
 * onRequestPermissionsResult instead. A refusal closes the screen.
 */
package quavoza.fire.firefxphotoeditor;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

public class FireFxSplashActivity extends AppCompatActivity {

	
	// Member Variables
	Handler handler = new Handler();
	Runnable launchRunnable = new SplashLaunchRunnable(this);
	
	// Helper Methods
	public void scheduleLaunch() {
		handler.postDelayed(launchRunnable, 4000);
	}
	
	/**
	 * Returns true when the launch can be scheduled now: always below Android 6, and on newer
	 * versions only when both permissions are already granted. Otherwise it fires the request with
	 * code 201 and returns false.
	 */
	@SuppressLint("InlinedApi")
	boolean checkStoragePermissions() {
		
		boolean askForStoragePermission = false;
		
		boolean ask_write_external_storage_permission = 
				(ContextCompat.checkSelfPermission(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED);
		
		boolean ask_read_external_storage_permission = 
				(ContextCompat.checkSelfPermission(this,android.Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
		{
			if(ask_write_external_storage_permission || ask_read_external_storage_permission)
			{
				ActivityCompat.requestPermissions(this, 
						new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
									  android.Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
			}
			
			else
			{
				askForStoragePermission = true;
			}
		}
		
		else 
		{
			askForStoragePermission = true;
		}
		
		return askForStoragePermission;
	}
	
	@Override
	public void onBackPressed() {
		try {
			// Cancelling the pending launch keeps the main screen from opening after the user has
			// left the splash.
			handler.removeCallbacks(launchRunnable);
		} catch (Exception e) {
			
		}
		
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keep screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
	    //Remove notification bar
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    					 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
		getSupportActionBar().hide();
		setContentView(R.layout.firefxactivity_splash);
		
		if (checkStoragePermissions())
		{
			scheduleLaunch();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, 
										   String[] permissions,
										   int[] grantResults) {
		switch (requestCode)
		{
			case 201:
				// Results follow the order of the requested array, so index 0 is write and index 1
				// is read. An empty array, as when the request is interrupted, counts as a
				// refusal.
				if (grantResults.length > 0 && 
					grantResults[0] == PackageManager.PERMISSION_GRANTED &&
					grantResults[1] == PackageManager.PERMISSION_GRANTED)
				{
					scheduleLaunch();
				}
				else
				{
					Toast.makeText(this, "Premission not granted", Toast.LENGTH_SHORT).show();
					finish();
				}
				
				break;
		}
	}

}
