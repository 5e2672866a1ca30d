// Stand-in for the GPUImage library's GL renderer, worked on the CPU: renders the set filter over a bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
	private GPUImageFilter filter = new GPUImageFilter();

	public GPUImage(Context context) {
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
	}

	// Asks for a redraw; with no GL surface here there is nothing to draw.
	public void requestRender() {
	}

	// A new bitmap of the picture with the filter applied.
	public Bitmap getBitmapWithFilterApplied(Bitmap picture) {
		return filter.filter(picture);
	}
}
