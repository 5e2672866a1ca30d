/*
 * Opens the tapped grid image in FireFxImage_Activity, passing the adapter's item at that position
 * as the imageID extra. It then finishes the grid screen, so back does not return to it.
 */
package quavoza.fire.firefxphotoeditor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import firefx.adapters.ImageGridAdapter;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final LoadImagesTask owner;
	private final ImageGridAdapter imageAdapter;
	ImageItemClickListener(LoadImagesTask loadImagesTask, ImageGridAdapter imageAdapter) {
		owner = loadImagesTask;
		this.imageAdapter = imageAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Intent intent = new Intent(owner.activity.getApplicationContext(),
				FireFxImage_Activity.class);
		intent.putExtra("imageID", imageAdapter.getImageAt(position));
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}
}
