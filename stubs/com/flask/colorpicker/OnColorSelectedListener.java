// Stand-in for the colour picker library's live-change listener (obfuscated com.a.a.h).
package com.a.a;

public interface h {
	// Called with each colour that the user selects.
	void a(int color);
}
