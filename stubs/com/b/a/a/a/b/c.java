// Stand-in for the image loader's MD5 disk-cache file names (obfuscated com.b.a.a.a.b.c): hands on
// to Universal Image Loader's Md5FileNameGenerator.
package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
