// Stand-in for the support library's RecyclerView: lays out one view per adapter item, in the
// layout manager's orientation, with no recycling.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

	public static abstract class LayoutManager {
	}

	public static abstract class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public static abstract class Adapter<VH extends ViewHolder> {
		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLayoutManager(LayoutManager layoutManager) {
		setOrientation(((LinearLayoutManager) layoutManager).orientation);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void setAdapter(Adapter adapter) {
		// Unlike RecyclerView, which creates item views later during layout and only for visible
		// rows, every item's view is created here at once.
		removeAllViews();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			ViewHolder holder = adapter.onCreateViewHolder(this, 0);
			adapter.onBindViewHolder(holder, i);
			addView(holder.itemView);
		}
	}
}
