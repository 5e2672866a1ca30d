/*
 * Robolectric tests of the app's start-up and one texture table. When storage access is already
 * granted, the splash screen opens the main screen after four seconds and finishes. When a
 * permission request is refused, the splash shows a toast, finishes, and never starts the main
 * screen. The last test checks the texture coordinates that GPUImage's TextureRotationUtil gives
 * for rotations and flips.
 */
package quavoza.fire.firefxphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Both storage permissions. The first test grants them up front, and the second test uses them
	 * as the permission list in its simulated answer.
	 */
	static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

	@Test
	public void grantedSplashOpensMainScreenAfterFourSeconds() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		FireFxSplashActivity splash = Robolectric.buildActivity(FireFxSplashActivity.class).setup().get();
		// Idling 3900 ms and then another 100 ms brackets the delay: nothing has started just
		// before four seconds, and the main screen has started at exactly 4000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(FireFxMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void refusedSplashAsksThenClosesWithToast() {
		// No permissions are granted here, so the splash has to ask for them during setup.
		FireFxSplashActivity splash = Robolectric.buildActivity(FireFxSplashActivity.class).setup().get();
		assertEquals(201, shadowOf(splash).getLastRequestedPermission().requestCode);
		// Only the second permission is denied, and that one denial is enough to take the refusal
		// path.
		splash.onRequestPermissionsResult(201, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
		assertEquals("Premission not granted", ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The only recorded start is the permission request made at setup, which Android sends as
		// an ACTION_REQUEST_PERMISSIONS intent. Nothing follows it even after five seconds, so the
		// main screen is never opened.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void textureCoordinatesRotateAndFlip() {
		assertArrayEquals(TextureRotationUtil.TEXTURE_ROTATED_90, TextureRotationUtil.getRotation(Rotation.ROTATION_90, false, false), 0);
		// A horizontal flip swaps 0 and 1 in each x value (the even positions) and leaves y alone.
		// The delta of 0 demands an exact match.
		assertArrayEquals(new float[] {1, 1, 0, 1, 1, 0, 0, 0}, TextureRotationUtil.getRotation(Rotation.NORMAL, true, false), 0);
		// Flipping both axes turns the picture half a turn, so the result must equal the
		// 180-degree table.
		assertArrayEquals(TextureRotationUtil.TEXTURE_ROTATED_180, TextureRotationUtil.getRotation(Rotation.NORMAL, true, true), 0);
	}
}
