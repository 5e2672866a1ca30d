// Stand-in for the colour picker library's wheel type (obfuscated com.a.a.f).
package com.a.a;

public enum f {
	FLOWER
}
