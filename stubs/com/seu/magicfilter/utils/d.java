// Stand-in for the magic filter library's picture callback (obfuscated com.seu.magicfilter.utils.d).
package com.seu.magicfilter.utils;

import android.graphics.Bitmap;

public interface d {
	// Receives the rendered picture.
	void a(Bitmap bitmap);
}
