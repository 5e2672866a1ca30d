/*
 * Adds the sticker tapped in the grid to the sticker view. It then hides the grid.
 */
package quavoza.fire.firefxphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

class StickerClickListener implements AdapterView.OnItemClickListener
{
	final FireFxEditImageActivity activity;

	StickerClickListener(FireFxEditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			InputStream inputStream;
			activity.assetNames = activity.listAssets("Stickers");
			// The tapped position is used as an index into a fresh listing of the "Stickers"
			// folder, so the grid must show the stickers in that same order.
			inputStream = activity.getAssets().open("Stickers/" + activity.assetNames[position]);
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			activity.stickerDrawable = new BitmapDrawable(bitmap);
		}
		catch (IOException e)
		{
			// On failure stickerDrawable keeps its earlier value, and that older drawable is what
			// gets added below.
			e.printStackTrace();
		}

		activity.gridLayout.setVisibility(View.GONE);
		activity.stickerView.addSticker(activity.stickerDrawable);
	}
}
