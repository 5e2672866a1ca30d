/*
 * Shows the privacy policy in a JavaScript-enabled WebView behind a progress dialog. It loads the
 * online page when NetworkChecker reports a connection, and a copy bundled in the app's assets
 * otherwise. The back arrow is wired to PrivacyBackListener and page events go to PolicyWebClient.
 */
package quavoza.fire.firefxphotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import firefx.classes.NetworkChecker;

///! Activity for displaying app Privacy Policies.
public class FireFxPrivacyPolicyActivity extends Activity {
	
	// Member Variables
	ImageView backButton;
	WebView webView;
	ProgressDialog loadingDialog;
		
	
	
	//Activity Lifecycle
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keep screen on
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    // Full screen
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firefxactivity_privacy_policy);
		
		//Initialize Members
		loadingDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		loadingDialog.setMessage("Please wait...");
		// Cancelable, so back can dismiss the dialog while the page loads.
		loadingDialog.setCancelable(true);
		
		backButton = (ImageView)findViewById(R.id.fback);
		webView = (WebView)findViewById(R.id.webView1);
		
		backButton.setOnClickListener(new PrivacyBackListener(this));
		
		webView.getSettings().setJavaScriptEnabled(true);  
		webView.setWebViewClient(new PolicyWebClient(this,this));
		
		if(NetworkChecker.getInstance(getApplicationContext()).
				isConnected(getApplicationContext()))
		{
			loadingDialog.show();
			 try {
				webView.loadUrl("http://photoeditor.example/privacy_policy.html");
			} catch (Exception e) {
				// In this method the dialog is dismissed only when loadUrl throws.
				loadingDialog.dismiss();
			}
			
		}
		
		else
		{
			// Offline, the bundled page is still shown, and the toast below asks for a connection
			// even though a page is displayed.
			loadingDialog.show();
			 try {
				webView.loadUrl("file:///android_asset/Privacypolicy.html");
			} catch (Exception e) {
				loadingDialog.dismiss();
			}
			 Toast.makeText(getApplicationContext(), 
					 "Please connect to internet! ", Toast.LENGTH_LONG).show();
		 
		}
	}
}
