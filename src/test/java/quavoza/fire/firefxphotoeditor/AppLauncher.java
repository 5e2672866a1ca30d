package quavoza.fire.firefxphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Starts the app as its host would: the storage permissions count as allowed, the launcher activity
 * starts, and each activity that the app asks for starts in turn, until the app waits for the user.
 * Each screen is printed and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	/**
	 * Runs the launch test from a plain main method through JUnit.
	 */
	public static void main(String[] args) {
		JUnitCore.main(AppLauncher.class.getName());
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// screen counts only activities that started; the loop ends only when nothing is left
		// queued.
		for (int screen = 1; ; ) {
			if (next != null) {
				// Built from the intent that was started, so its extras reach the activity.
				Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				looper.idle();
				String name = activity.getClass().getSimpleName();
				System.out.println("Screen " + screen + ": " + name);
				Screens.shot(activity, screen++ + "-" + name);
			} else if (looper.getNextScheduledTaskTime().equals(Duration.ZERO)) {
				System.out.println("Waiting for the user.");
				return;
			} else {
				// Runs one delayed task, e.g. a timer, which may start the next activity.
				looper.runToNextTask();
			}
			next = shadowOf(app).getNextStartedActivity();
		}
	}
}
