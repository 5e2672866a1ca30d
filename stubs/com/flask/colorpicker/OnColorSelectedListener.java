// Stand-in for the colour picker library's OnColorSelectedListener.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
	// Called with each colour that the user selects.
	void onColorSelected(int selectedColor);
}
