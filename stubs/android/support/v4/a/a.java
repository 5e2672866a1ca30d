// Stand-in for the support library's ActivityCompat (obfuscated android.support.v4.a.a): hands on to the framework.
package android.support.v4.a;

import android.app.Activity;

public class a {
	// Asks the user for the permissions; the answer comes to onRequestPermissionsResult.
	public static void a(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
