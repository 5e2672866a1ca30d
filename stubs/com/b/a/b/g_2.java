// Stand-in for the image loader (obfuscated com.b.a.b.g): hands on to Universal Image Loader's ImageLoader.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g_2 {
	private static final g_2 instance = new g_2();

	public static g_2 a() {
		return instance;
	}

	// Sets the configuration; the first one holds.
	public void a(h config) {
		ImageLoader.getInstance().init(config.configuration);
	}

	// Loads the image at the uri into the view with the options.
	public void a(String uri, ImageView view, d_2 options) {
		ImageLoader.getInstance().displayImage(uri, view, options.options);
	}
}
