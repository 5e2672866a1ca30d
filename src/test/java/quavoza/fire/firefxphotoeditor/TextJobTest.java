/*
 * Robolectric tests of the text-sticker flow. Each test first puts a plain grey picture and
 * default text settings into the static EditorSettings fields, then opens the edit screen.
 * openText presses the text button and builds the text screen from the intent the edit screen
 * sent. pickGreen works the colour dialog, and next returns the text screen's result to the edit
 * screen and renders the picture with its stickers. Together the tests check font choice, typed
 * text, colour, an empty-text refusal, and a digit refused for one font.
 */
package quavoza.fire.firefxphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import firefx.classes.EditorSettings;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextJobTest {
	/**
	 * Full saturation at hue 120. The dialog stub gives this colour to swatch 4 of 12, because 360
	 * * 4 / 12 = 120.
	 */
	static final int GREEN = Color.HSVToColor(new float[] {120, 1, 1});
	FireFxEditImageActivity edit;
	/**
	 * The intent that openText captured; next passes it back to the edit screen as the request
	 * that produced the result.
	 */
	Intent started;

	@Before
	public void openEditScreen() throws InterruptedException {
		// The EditorSettings fields are static and shared by both screens, so each test resets
		// them before the edit screen is built.
		EditorSettings.bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		EditorSettings.bitmap.eraseColor(Color.DKGRAY);
		EditorSettings.text = "";
		EditorSettings.textColor = Color.WHITE;
		EditorSettings.fontPath = "fontfile/DejaVuSans.ttf";
		edit = Robolectric.buildActivity(FireFxEditImageActivity.class).setup().get();
		// Setup does not wait for the screen's background work, so the test idles until the
		// sticker adapter has been set.
		Screens.idleUntil(() -> edit.stickerAdapter != null);
	}

	FireFxEditTextActivity openText() {
		edit.textButton.performClick();
		// Peeking leaves the recorded start in place so that the next line can take it.
		assertEquals(100, shadowOf(edit).peekNextStartedActivityForResult().requestCode);
		started = shadowOf(edit).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(FireFxEditTextActivity.class, started).setup().get();
	}

	// Opens the colour dialog, taps the green swatch and presses the given button.
	void pickGreen(FireFxEditTextActivity text, int button, String shot) throws InterruptedException {
		text.clearButton.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The condition already holds, so the loop body never runs and the looper idles exactly
		// once, letting the dialog lay out.
		Screens.idleUntil(() -> true);
		if (shot != null) Screens.shot(dialog.getWindow().getDecorView(), shot);
		assertEquals("Choose color", shadowOf(dialog).getTitle().toString());
		assertEquals("ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Child 0 of the wheel is the centre view, so the swatches start at child 1. Twelve
		// swatches means the text screen asked for a density of 12, and child 1 + 4 is swatch 4,
		// which is GREEN.
		ViewGroup wheel = (ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		assertEquals(1 + 12, wheel.getChildCount());
		wheel.getChildAt(1 + 4).performClick();
		dialog.getButton(button).performClick();
		Screens.idleUntil(() -> true);
	}

	// Presses next and hands the result back to the edit screen; gives the picture with its stickers.
	Bitmap next(FireFxEditTextActivity text) throws InterruptedException {
		text.nextButton.performClick();
		assertTrue(text.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
		// Robolectric does not deliver the result by itself, so the test hands it to the edit
		// screen using the original request intent.
		shadowOf(edit).receiveResult(started, Activity.RESULT_OK, null);
		Screens.idleUntil(() -> true);
		return edit.stickerView.createBitmap();
	}

	/**
	 * Only exact ARGB matches are counted, so anti-aliased edge pixels of the text are left out.
	 */
	static int count(Bitmap bitmap, int colour) {
		int n = 0;
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (bitmap.getPixel(x, y) == colour) n++;
		return n;
	}

	@Test
	public void textInChosenFontAndColourComesOntoThePicture() throws InterruptedException {
		edit.brightnessButton.performClick();
		FireFxEditTextActivity text = openText();
		// Brightness opened the seek bar earlier; opening the text screen must have hidden it.
		assertEquals(View.GONE, edit.seekBarLayout.getVisibility());
		Set<Float> sampleWidths = new HashSet<>();
		for (int i = 0; i < 3; i++)
			sampleWidths.add(((TextView) text.fontGrid.getChildAt(i)).getPaint().measureText("Abc"));
		assertEquals(3, text.fontGrid.getCount());
		// Three different widths for the same "Abc" show that each grid cell draws in its own
		// typeface.
		assertEquals(3, sampleWidths.size());
		text.fontGrid.performItemClick(text.fontGrid.getChildAt(1), 1, 1);
		assertEquals("fontfile/DejaVuSerif.ttf", EditorSettings.fontPath);
		assertSame(text.typeface, text.outputText.getTypeface());

		InputMethodManager keyboard = (InputMethodManager) text.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(text.inputText, 0);
		// The newline makes the text two lines, which is what the height check at the end relies
		// on.
		text.inputText.setText("Fire\nFx 1");
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		assertEquals("Fire\nFx 1", text.outputText.getText().toString());
		assertEquals("Fire\nFx 1", EditorSettings.text);
		pickGreen(text, DialogInterface.BUTTON_POSITIVE, "text-2-colour-dialog");
		assertEquals(GREEN, EditorSettings.textColor);
		assertEquals(GREEN, text.outputText.getCurrentTextColor());
		text.okButton.performClick();
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		Screens.shot(text, "text-1-text-screen");
		assertTrue(text.outputText.getHeight() > 100);

		// Before next is pressed there is no green on the picture, so the green counted afterwards
		// comes from the sticker.
		assertEquals(0, count(edit.stickerView.createBitmap(), GREEN));
		assertTrue(count(next(text), GREEN) > 100);
		Screens.shot(edit, "text-3-edit-with-sticker");
		assertTrue(edit.stickerView.getHeight() > 100);
		Bitmap one = edit.createTextBitmap(edit, "Fire", GREEN, EditorSettings.fontPath);
		Bitmap two = edit.createTextBitmap(edit, "Fire\nFx 1", GREEN, EditorSettings.fontPath);
		// The two-line bitmap must be roughly twice as tall as the one-line bitmap: a ratio
		// between 1.5 and 2.5 passes.
		assertEquals(2, (float) two.getHeight() / one.getHeight(), 0.5);
	}

	@Test
	public void digitInFontWithoutDigitsIsRefusedInPreviewButKeptForAnotherFont() throws InterruptedException {
		FireFxEditTextActivity text = openText();
		text.fontGrid.performItemClick(text.fontGrid.getChildAt(2), 2, 2);
		text.inputText.setText("ab");
		// "ab" is accepted first; adding the digit brings the toast, and the preview stays at
		// "ab".
		text.inputText.setText("ab1");
		assertEquals("Please Select another font style!!!", ShadowToast.getTextOfLatestToast());
		assertEquals("ab", text.outputText.getText().toString());
		text.fontGrid.performItemClick(text.fontGrid.getChildAt(0), 0, 0);
		next(text);
		// The refused digit still reaches EditorSettings.text once font 0 is chosen and next is
		// pressed.
		assertEquals("ab1", EditorSettings.text);
	}

	@Test
	public void nextWithEmptyInputToastsAndStays() {
		FireFxEditTextActivity text = openText();
		// Setup left EditorSettings.text empty and nothing was typed, so next must refuse.
		text.nextButton.performClick();
		assertEquals("Please Enter Text!", ShadowToast.getTextOfLatestToast());
		assertFalse(text.isFinishing());
	}

	@Test
	public void cancelledColourLeavesPreviewAndStickerWhite() throws InterruptedException {
		FireFxEditTextActivity text = openText();
		text.inputText.setText("Fx");
		// A swatch is tapped and then cancel is pressed, so the tapped colour must not be applied.
		pickGreen(text, DialogInterface.BUTTON_NEGATIVE, null);
		assertEquals(Color.WHITE, EditorSettings.textColor);
		assertEquals(Color.WHITE, text.outputText.getCurrentTextColor());
		Bitmap picture = next(text);
		assertEquals(0, count(picture, GREEN));
		// White text on the dark grey picture; more than 50 exact white pixels shows that the
		// sticker was drawn.
		assertTrue(count(picture, Color.WHITE) > 50);
	}
}
