// Stand-in for the GPUImage library's filter, worked on the CPU: the plain filter leaves the picture as it is.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {
	// A new bitmap of the picture with this filter applied.
	Bitmap filter(Bitmap picture) {
		return picture.copy(Bitmap.Config.ARGB_8888, true);
	}
}
