package firefx.classes;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Sets a brightness filter from a 0..100 value.
 */
public class BrightnessAdjuster {
	private final GPUImageFilter filter;

	/**
	 * filter has to be a GPUImageBrightnessFilter, since setValue casts it to one.
	 */
	public BrightnessAdjuster(GPUImageFilter filter) {
		this.filter = filter;
	}

	// 0..100 sets the brightness to -1..1; 50 leaves the picture as it is.
	public void setValue(int value) {
		((GPUImageBrightnessFilter) filter).setBrightness(value / 50f - 1);
	}
}
