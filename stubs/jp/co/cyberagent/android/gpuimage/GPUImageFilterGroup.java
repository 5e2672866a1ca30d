// Stand-in for the GPUImage library's filter group, worked on the CPU: applies its filters in turn.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
	private final List<GPUImageFilter> filters;

	public GPUImageFilterGroup(List<GPUImageFilter> filters) {
		// A null list throws when filtering in this stub, unlike the library, which treats null as
		// empty.
		this.filters = filters;
	}

	@Override
	Bitmap filter(Bitmap picture) {
		Bitmap result = super.filter(picture);
		for (GPUImageFilter filter : filters) {
			result = filter.filter(result);
		}
		return result;
	}
}
