// Stand-in for the GPUImage library's brightness filter, worked on the CPU: adds the
// brightness, -1..1 of full scale, to each colour channel.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImageBrightnessFilter extends GPUImageFilter {
	private float brightness;

	public GPUImageBrightnessFilter(float brightness) {
		this.brightness = brightness;
	}

	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}

	@Override
	Bitmap filter(Bitmap picture) {
		float shift = brightness * 255;
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
				1, 0, 0, 0, shift,
				0, 1, 0, 0, shift,
				0, 0, 1, 0, shift,
				0, 0, 0, 1, 0})));
		Bitmap result = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
		new Canvas(result).drawBitmap(picture, 0, 0, paint);
		return result;
	}
}
