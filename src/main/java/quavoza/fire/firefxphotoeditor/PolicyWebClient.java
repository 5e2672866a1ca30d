package quavoza.fire.firefxphotoeditor;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Connects the policy WebView to its screen. The activity's loadingDialog is dismissed when a page
 * finishes loading, and load errors are shown as a toast.
 */
class PolicyWebClient extends WebViewClient
{
	final FireFxPrivacyPolicyActivity activity;
	private final Activity context;

	PolicyWebClient(FireFxPrivacyPolicyActivity activity, Activity context)
	{
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		activity.loadingDialog.dismiss();
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// The toast uses the separately passed context. This method does not dismiss the loading
		// dialog.
		Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
	}
}
