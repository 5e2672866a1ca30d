// Stand-in for the colour picker library's positive-button listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
	// Called with the selected colour and every colour that the dialog offered.
	void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
