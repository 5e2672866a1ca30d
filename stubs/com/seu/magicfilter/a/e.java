// Stand-in for the magic filter library's GL filter renderer, under the short name that the app
// calls it by, worked on the CPU: filter i of a short list of colour matrices (0 the original,
// 1 grey, 2 sepia), in the order of the assets in filter_thumb.
package com.seu.magicfilter.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;

import com.seu.magicfilter.utils.d;

public class e {
	private static final float[][] FILTERS = {
			{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
			{.299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, 0, 0, 0, 1, 0},
			{.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0}};
	private Bitmap picture;
	private int filter;

	public e(Context context, GLSurfaceView surfaceView) {
	}

	// Sets the picture.
	public void b(Bitmap picture) {
		this.picture = picture;
	}

	// Picks filter i.
	public void a(int i) {
		filter = i;
	}

	// Renders the picked filter over the picture and hands the result to the callback.
	public void a(Object target, d callback) {
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(FILTERS[filter]));
		Bitmap result = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
		new Canvas(result).drawBitmap(picture, 0, 0, paint);
		callback.a(result);
	}
}
