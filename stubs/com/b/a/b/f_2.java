// Stand-in for the image loader's display-options builder (obfuscated com.b.a.b.f): hands on to
// Universal Image Loader's DisplayImageOptions.Builder.
package com.b.a.b;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	// Image shown while loading (0: none).
	public f_2 a(int imageRes) {
		builder.showImageOnLoading(imageRes);
		return this;
	}

	// Colour shown for an empty uri.
	public f_2 b(int color) {
		builder.showImageForEmptyUri(new ColorDrawable(color));
		return this;
	}

	// Colour shown when loading fails.
	public f_2 c(int color) {
		builder.showImageOnFail(new ColorDrawable(color));
		return this;
	}

	// Memory cache.
	public f_2 a(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	// Disk cache.
	public f_2 b(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	public f_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	public d_2 a() {
		return new d_2(builder.build());
	}
}
