// Stand-in for the cropper library's CropImageView: shows the picture; the crop window is the
// largest window of the set aspect ratio centred on it (the whole picture when the ratio is free).
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
	private Bitmap bitmap;
	private boolean fixedAspectRatio;
	private int aspectRatioX = 1, aspectRatioY = 1;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		super.setImageBitmap(bitmap);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setFixedAspectRatio(boolean fixedAspectRatio) {
		this.fixedAspectRatio = fixedAspectRatio;
	}

	// Sets the aspect ratio, x to y.
	public void setAspectRatio(int x, int y) {
		aspectRatioX = x;
		aspectRatioY = y;
	}

	public Bitmap getCroppedImage() {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		if (fixedAspectRatio) {
			if (w * aspectRatioY > h * aspectRatioX) {
				w = h * aspectRatioX / aspectRatioY;
			} else {
				h = w * aspectRatioY / aspectRatioX;
			}
		}
		// The window is always centred here, unlike the library, where the user can move the crop
		// window.
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
	}
}
