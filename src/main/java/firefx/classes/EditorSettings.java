package firefx.classes;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Values the screens hand on to each other: the picked image, the picture being edited, and the
 * text sticker's settings.
 */
public class EditorSettings {
	// Name of the file under external storage that the picker may write to and that share sends.
	public static String outputFileName = "firefx_temp.png";
	/**
	 * Static fields live as long as the process; every screen reads and writes the same values.
	 */
	public static File outputFile;
	public static Uri imageUri;
	/**
	 * Set by crop, replaced by the edited picture on Next, then read by the save screen.
	 */
	public static Bitmap bitmap;
	public static Bitmap editedBitmap;
	public static String text = "";
	// White, the colour picker's first colour.
	public static int textColor = Color.WHITE;
	// The first font in assets/fontfile.
	public static String fontPath = "fontfile/DejaVuSans.ttf";
	public static boolean refreshPending;
	// Grid indexes of the fonts in assets/fontfile that have no digit glyphs.
	public static List<String> fontsWithoutDigits = Arrays.asList("2");
}
