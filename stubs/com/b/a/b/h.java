// Stand-in for the image loader's configuration (obfuscated com.b.a.b.h): holds Universal Image
// Loader's ImageLoaderConfiguration.
package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
	final ImageLoaderConfiguration configuration;

	h(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
