/*
 * Feeds a RecyclerView with one ImageView per name and decodes each thumbnail from the
 * filter_thumb assets when its row is bound. A tap on a row passes that row's position to the
 * FilterListener given to setListener. The names array sets both the item count and which asset
 * each position shows, so the indexes the listener receives line up with it.
 */
package firefx.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The filter strip: one thumbnail per asset in filter_thumb; a tap tells the listener its position.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ThumbHolder> {
	private final Context context;
	private final String[] names;
	private FilterListener listener;

	public FilterAdapter(Context context, String[] names) {
		this.context = context;
		this.names = names;
	}

	public void setListener(FilterListener listener) {
		this.listener = listener;
	}

	@Override
	public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view is created bare, with no layout parameters, and gets its image only at bind
		// time.
		return new ThumbHolder(new ImageView(context));
	}

	@Override
	public void onBindViewHolder(ThumbHolder holder, final int position) {
		try {
			// If opening the asset throws, no bitmap is set, so a recycled holder keeps showing
			// the thumbnail it was last bound to.
			InputStream in = context.getAssets().open("filter_thumb/" + names[position]);
			holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read when the tap happens, not at bind, so setListener must have
				// run before the first tap. The position is the one captured in this bind.
				listener.onFilterApplied(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return names.length;
	}

	static class ThumbHolder extends RecyclerView.ViewHolder {
		final ImageView image;

		ThumbHolder(ImageView image) {
			super(image);
			this.image = image;
		}
	}
}
