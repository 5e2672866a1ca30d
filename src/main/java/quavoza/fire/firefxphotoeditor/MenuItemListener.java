/*
 * Handles the main screen's popup menu. One item opens the privacy policy screen, one opens the
 * app's store page, and one shares a text through a chooser.
 */
package quavoza.fire.firefxphotoeditor;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

class MenuItemListener implements PopupMenu.OnMenuItemClickListener
{
	final MenuOpenListener owner;

	MenuItemListener(MenuOpenListener owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		if (item.getItemId() == R.id.privacy)
		{
			Intent intent = new Intent(owner.activity, FireFxPrivacyPolicyActivity.class);
			owner.activity.startActivity(intent);
		}
		else if (item.getItemId() == R.id.rateus)
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + owner.activity.getPackageName()));
				owner.activity.startActivity(intent);
			}
			catch (Exception e)
			{
				Toast.makeText(owner.activity.getApplicationContext(), "Playstore is Not Installed...!", 2).show();
			}
		}

		else if (item.getItemId() == R.id.tellfriend)
		{
			try
			{
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Take a look at:");
				// The shared text is the tellafriend string resource with the package name added
				// at the end. Any failure while sharing is ignored.
				sendIntent.putExtra(Intent.EXTRA_TEXT, owner.activity.getResources()
						.getString(R.string.tellafriend)
						+ owner.activity.getPackageName());
				sendIntent.setType("text/plain");
				owner.activity.startActivity(Intent.createChooser(sendIntent, "Share using"));
			}
			catch (Exception e)
			{
			}
		}

		// Returning true marks every click as handled, including item ids that match none of the
		// branches.
		return true;
	}
}
