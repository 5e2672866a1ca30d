// Stand-in for the sticker library's StickerView: shows the picture with every added sticker drawn
// over its centre; stickers are not moved or resized.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends ImageView {
	private final List<Drawable> stickers = new ArrayList<Drawable>();

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Adds a sticker over the picture.
	public void addSticker(Drawable sticker) {
		stickers.add(sticker);
		invalidate();
	}

	// A new bitmap of the picture with every sticker drawn on it.
	public Bitmap createBitmap() {
		Drawable picture = getDrawable();
		Bitmap result = Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		picture.setBounds(0, 0, result.getWidth(), result.getHeight());
		picture.draw(canvas);
		drawStickers(canvas, result.getWidth(), result.getHeight());
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Drawable picture = getDrawable();
		if (picture == null) {
			return;
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());
		canvas.concat(getImageMatrix());
		drawStickers(canvas, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
		canvas.restore();
	}

	private void drawStickers(Canvas canvas, int width, int height) {
		for (Drawable sticker : stickers) {
			int left = (width - sticker.getIntrinsicWidth()) / 2;
			int top = (height - sticker.getIntrinsicHeight()) / 2;
			sticker.setBounds(left, top, left + sticker.getIntrinsicWidth(), top + sticker.getIntrinsicHeight());
			sticker.draw(canvas);
		}
	}
}
