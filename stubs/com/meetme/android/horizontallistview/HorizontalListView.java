// Stand-in for the horizontal list view library: a plain list view for the layout; nothing else is called.
package com.meetme.android.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Items are laid out vertically here, unlike the library, whose list runs horizontally.
 */
public class HorizontalListView extends ListView {
	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
