// Stand-in for the support library's ContextCompat (obfuscated android.support.v4.b.a): hands on to the framework.
package android.support.v4.b;

import android.content.Context;

public class a {
	// The permission's state, PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
	public static int a(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
