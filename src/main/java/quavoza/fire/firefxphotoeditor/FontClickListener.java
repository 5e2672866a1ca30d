package quavoza.fire.firefxphotoeditor;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import firefx.classes.EditorSettings;

/**
 * Font grid item: makes the tapped font the text's font and shows it in the preview.
 */
class FontClickListener implements AdapterView.OnItemClickListener {
	final FireFxEditTextActivity activity;

	FontClickListener(FireFxEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.fontIndex = position;
		// Set before the Typeface is built, which reads it back; position must index fontFiles in
		// the grid's order.
		EditorSettings.fontPath = "fontfile/" + activity.fontFiles[position];
		activity.typeface = Typeface.createFromAsset(activity.getAssets(), EditorSettings.fontPath);
		activity.outputText.setTypeface(activity.typeface);
	}
}
