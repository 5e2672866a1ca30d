// Stand-in for the magic filter library's picture callback, under the short name that the app
// calls it by.
package com.seu.magicfilter.utils;

import android.graphics.Bitmap;

public interface d {
	// Receives the rendered picture.
	void a(Bitmap bitmap);
}
