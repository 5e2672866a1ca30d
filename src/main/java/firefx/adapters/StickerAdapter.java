/*
 * Backs a grid with one ImageView per name. It decodes the bitmap from the Stickers asset folder
 * each time a cell is requested. getItem returns the name and getItemId returns the position.
 */
package firefx.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The sticker grid: one image per asset in Stickers.
 */
public class StickerAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<String> names;

	public StickerAdapter(Context context, ArrayList<String> names) {
		this.context = context;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled ImageView is reused. If opening the asset throws, the view keeps the sticker
		// it showed before.
		ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
		try {
			InputStream in = context.getAssets().open("Stickers/" + names.get(position));
			image.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
}
