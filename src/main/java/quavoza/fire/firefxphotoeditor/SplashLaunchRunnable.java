/*
 * Starts FireFxMainActivity and finishes the splash, so back from the main screen does not return
 * to it.
 */
package quavoza.fire.firefxphotoeditor;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {
	final FireFxSplashActivity activity;
	SplashLaunchRunnable(FireFxSplashActivity fireFxSplashActivity) {
		activity = fireFxSplashActivity;
	}

	@Override
	public void run() {
		Intent startActivityIntent = new Intent(activity,
				FireFxMainActivity.class);
		activity.startActivity(startActivityIntent);
		activity.finish();
	}
}
