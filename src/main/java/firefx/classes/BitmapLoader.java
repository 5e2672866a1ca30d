package firefx.classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an image through the ContentResolver, sampled down so that its longer side is near maxSize.
 */
public class BitmapLoader {

	// Null when the data is no image.
	public static Bitmap loadBitmap(Context context, Uri uri, int maxSize) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only reads the size, so the stream is opened again for the real decode.
		options.inJustDecodeBounds = true;
		decode(context, uri, options);
		int longerSide = Math.max(options.outWidth, options.outHeight);
		options.inSampleSize = 1;
		// Doubles while halving still leaves at least maxSize: 800 wide at 300 gives 2 (400), at
		// 150 gives 4 (200).
		while (longerSide / (options.inSampleSize * 2) >= maxSize) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return decode(context, uri, options);
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
