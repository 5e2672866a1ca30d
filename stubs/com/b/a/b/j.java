// Stand-in for the image loader's configuration builder (obfuscated com.b.a.b.j): hands on to
// Universal Image Loader's ImageLoaderConfiguration.Builder.
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	// Thread priority.
	public j a(int priority) {
		builder.threadPriority(priority);
		return this;
	}

	// Keeps one size of each image in memory.
	public j a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	// Disk-cache file names.
	public j a(FileNameGenerator names) {
		builder.diskCacheFileNameGenerator(names);
		return this;
	}

	// Task order.
	public j a(com.b.a.b.a.h order) {
		builder.tasksProcessingOrder(order.type);
		return this;
	}

	public h b() {
		return new h(builder.build());
	}
}
