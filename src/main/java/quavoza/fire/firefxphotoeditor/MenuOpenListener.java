/*
 * Opens the privacy popup menu anchored to the main activity's privacyButton.
 */
package quavoza.fire.firefxphotoeditor;

import android.support.v7.widget.PopupMenu;
import android.view.View;

class MenuOpenListener implements View.OnClickListener
{
	final FireFxMainActivity activity;

	MenuOpenListener(FireFxMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		PopupMenu popup = new PopupMenu(activity, activity.privacyButton);
		popup.getMenuInflater().inflate(R.menu.privacy, popup.getMenu());
		// Each open gets a new MenuItemListener. It is given this listener so it can reach the
		// activity through owner.activity.
		popup.setOnMenuItemClickListener(new MenuItemListener(this));
		popup.show();
	}
}
