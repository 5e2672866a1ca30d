// Stand-in for the support library's compat activity (obfuscated android.support.v7.a.q).
package android.support.v7.a;

import android.app.Activity;

public class q extends Activity {
	public a g() {
		return new a(getActionBar());
	}
}
