/*
 * Applies the colour confirmed in the colour picker dialog to the preview text and keeps it for
 * the rest of the editor.
 */
package quavoza.fire.firefxphotoeditor;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import firefx.classes.EditorSettings;

class ColorPickListener implements ColorPickerClickListener
{
	final FireFxEditTextActivity activity;

	ColorPickListener(FireFxEditTextActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int color, Integer[] colors)
	{
		activity.outputText.setTextColor(color);
		// Storing the colour in the static EditorSettings lets other screens read the chosen text
		// colour after this activity is gone.
		EditorSettings.textColor = color;
		if (colors != null)
		{
			StringBuilder colorStrBuilder = null;
			for (Integer c : colors)
			{
				if (c != null)
				{
					if (colorStrBuilder == null)
					{
						colorStrBuilder = new StringBuilder("Color List:");
					}
					colorStrBuilder.append("\r\n#" + Integer.toHexString(c).toUpperCase());
				}
			}
		}
	}
}
