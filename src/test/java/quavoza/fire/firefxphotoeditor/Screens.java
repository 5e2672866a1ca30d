package quavoza.fire.firefxphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Test helper: pictures, PNGs of what a screen shows, and waiting for the app's background work. */
class Screens {
	static final File DIR = new File("target/screens");

	static void shot(Activity activity, String name) {
		shot(activity.getWindow().getDecorView(), name);
	}

	static void shot(View root, String name) {
		// A view that is not laid out yet has width or height 0, and createBitmap throws on 0, so
		// such a view is drawn as a 1x1 picture.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		DIR.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(DIR, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main looper until the condition holds, letting background tasks finish. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 10 ms, about 5 s. If the condition never holds, this returns
		// without error, and the caller's next assertion fails instead.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Runs whatever the last background result posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A w x h picture: its left half one colour, its right half another. */
	static Bitmap picture(int w, int h, int left, int right) {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(left);
		// For an odd w the middle column takes the right colour: w = 5 colours columns 2 to 4.
		for (int x = w / 2; x < w; x++) for (int y = 0; y < h; y++) bitmap.setPixel(x, y, right);
		return bitmap;
	}

	static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}
}
