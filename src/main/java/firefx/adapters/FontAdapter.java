/*
 * Backs a grid with one TextView per font file name. Each view shows the sample "Abc" in white,
 * centred, at size 24, in the typeface loaded from assets/fontfile under that name. getItem
 * returns the file name and getItemId returns the position.
 */
package firefx.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The font grid: one sample per font in fontfile, drawn in that font.
 */
public class FontAdapter extends BaseAdapter {
	private final Activity activity;
	private final ArrayList<String> files;

	public FontAdapter(Activity activity, ArrayList<String> files) {
		this.activity = activity;
		this.files = files;
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused as it is. Every styling call below runs again, so the view
		// is always restyled for its new position.
		TextView sample = convertView != null ? (TextView) convertView : new TextView(activity);
		sample.setText("Abc");
		sample.setTextSize(24);
		sample.setTextColor(Color.WHITE);
		sample.setGravity(Gravity.CENTER);
		// The typeface is created from the asset on every getView call, including calls that reuse
		// a view.
		sample.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fontfile/" + files.get(position)));
		return sample;
	}
}
