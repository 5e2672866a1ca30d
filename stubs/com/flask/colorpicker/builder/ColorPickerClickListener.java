// Stand-in for the colour picker library's positive-button listener (obfuscated com.a.a.a.a).
package com.a.a.a;

import android.content.DialogInterface;

public interface a {
	// Called with the selected colour and every colour that the dialog offered.
	void a(DialogInterface dialog, int color, Integer[] colors);
}
