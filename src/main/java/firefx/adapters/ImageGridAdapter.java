/*
 * Backs the saved-images grid with one square, centre-cropped ImageView per file path. Each cell
 * is handed to the shared image loader with the owning activity's displayOptions. getImageAt and
 * getItem both return the raw path for a position.
 */
package firefx.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import quavoza.fire.firefxphotoeditor.FireFxSave_Images_ShowActivity;

/**
 * The saved-images grid: each cell is filled by the image loader from its file.
 */
public class ImageGridAdapter extends BaseAdapter {
	private final FireFxSave_Images_ShowActivity activity;
	private final ArrayList<String> paths;

	public ImageGridAdapter(FireFxSave_Images_ShowActivity activity, ArrayList<String> paths) {
		this.activity = activity;
		this.paths = paths;
	}

	public String getImageAt(int position) {
		return paths.get(position);
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(activity);
			// The side is a third of the grid's width at the moment the cell is first made, so a
			// 1080 px wide grid gives 360 px squares. A recycled cell keeps the size it got then.
			int size = parent.getWidth() / 3;
			image.setLayoutParams(new AbsListView.LayoutParams(size, size));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		ImageLoader.getInstance().displayImage("file://" + paths.get(position), image, activity.displayOptions);
		return image;
	}
}
