/*
 * Robolectric tests that drive the pick, crop and edit screens and the bitmap loader through their
 * public fields and buttons. Results are checked through EditorSettings statics and through the
 * bitmaps the views show. Test pictures from Screens.picture have a red half and a blue half, so a
 * pixel check on each side of the middle shows where the content went.
 */
package quavoza.fire.firefxphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import firefx.classes.BitmapLoader;
import firefx.classes.EditorSettings;

@RunWith(RobolectricTestRunner.class)
public class EditJobsTest {

	/**
	 * Writes a w×h two-colour PNG named picked.png into the cache and returns its file Uri. Each
	 * call overwrites the same file.
	 */
	static Uri pictureFile(int w, int h) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Screens.picture(w, h, Color.RED, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/**
	 * The bitmap the edit screen's stickerView currently draws, as read by Screens.shown.
	 */
	static Bitmap shown(FireFxEditImageActivity edit) {
		return Screens.shown(edit.stickerView);
	}

	static FireFxEditImageActivity openEdit() throws Exception {
		EditorSettings.bitmap = Screens.picture(200, 200, Color.RED, Color.BLUE);
		FireFxEditImageActivity edit = Robolectric.buildActivity(FireFxEditImageActivity.class).setup().get();
		// The picture must be in EditorSettings before the build. The helper then waits until the
		// sticker adapter is set, since setup alone does not leave it ready for the sticker steps.
		Screens.idleUntil(() -> edit.stickerAdapter != null);
		return edit;
	}

	@Test
	public void pickOpensCropOnlyForAPickedPicture() throws Exception {
		FireFxMainActivity main = Robolectric.buildActivity(FireFxMainActivity.class).setup().get();
		main.startButton.performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		Uri uri = pictureFile(300, 200);
		// A cancelled result that carries data and an OK result that carries none must both start
		// nothing. Only an OK result with the Uri stores it and opens cropping.
		shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(uri));
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
		assertNull(shadowOf(main).getNextStartedActivity());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(uri, EditorSettings.imageUri);
		assertEquals(FireFxMyCropActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cropTurnsAndHandsOnTheSquare() throws Exception {
		EditorSettings.imageUri = pictureFile(300, 200);
		FireFxMyCropActivity crop = Robolectric.buildActivity(FireFxMyCropActivity.class).setup().get();
		Screens.shot(crop, "crop");
		// Starting from a 300×200 picture with red on the left, one right turn makes it 200 wide
		// and puts red along the top, so (100,10) is red.
		crop.rightButton.performClick();
		assertEquals(200, crop.cropView.getBitmap().getWidth());
		assertEquals(Color.RED, crop.cropView.getBitmap().getPixel(100, 10));
		// One more right turn and two left turns cancel out, which restores the unturned 300×200
		// picture with red at the left edge.
		crop.rightButton.performClick();
		crop.leftButton.performClick();
		crop.leftButton.performClick();
		assertEquals(Color.RED, crop.cropView.getBitmap().getPixel(10, 100));
		// Cropping hands on a centred 200×200 square. The original colour split at x 150 falls
		// between x 99 and 100 of the square. Cropping then opens editing and finishes.
		crop.cropButton.performClick();
		assertEquals(200, EditorSettings.bitmap.getWidth());
		assertEquals(200, EditorSettings.bitmap.getHeight());
		assertEquals(Color.RED, EditorSettings.bitmap.getPixel(99, 100));
		assertEquals(Color.BLUE, EditorSettings.bitmap.getPixel(100, 100));
		assertEquals(FireFxEditImageActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
		assertTrue(crop.isFinishing());
	}

	@Test
	public void pictureThatCannotBeReadClosesCrop() throws Exception {
		File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
		Files.write(notes.toPath(), "no picture".getBytes());
		// Covers a file that does not exist and a text file that is not an image. Each one must
		// finish cropping straight away with the same toast.
		for (File file : new File[] {new File(notes.getParent(), "gone.png"), notes}) {
			EditorSettings.imageUri = Uri.fromFile(file);
			assertTrue(Robolectric.buildActivity(FireFxMyCropActivity.class).setup().get().isFinishing());
			assertEquals("Image could not be loaded!", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void editOpensWithPictureAndStickers() throws Exception {
		FireFxEditImageActivity edit = openEdit();
		assertEquals(EditorSettings.bitmap, shown(edit));
		// The grid holds three stickers, and the latest dialog is already closed once the screen
		// is ready.
		assertEquals(3, edit.stickerGrid.getAdapter().getCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		edit.stickerButton.performClick();
		assertEquals(View.VISIBLE, edit.gridLayout.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(edit, "edit-stickers");
		// Tapping the second sticker closes the panel and places the sticker. Next then flattens
		// picture and sticker into EditorSettings.bitmap: the left edge stays red, and the centre
		// pixel becomes strongly red with no blue.
		edit.stickerGrid.performItemClick(null, 1, 1);
		assertEquals(View.GONE, edit.gridLayout.getVisibility());
		Screens.shot(edit, "edit-sticker-added");
		edit.nextButton.performClick();
		assertEquals(FireFxSaveImageActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
		assertEquals(Color.RED, EditorSettings.bitmap.getPixel(10, 100));
		int sticker = EditorSettings.bitmap.getPixel(100, 100);
		assertTrue(Color.red(sticker) > 200 && Color.blue(sticker) == 0);
		assertTrue(edit.isFinishing());
	}

	@Test
	public void filterShowsThePictureThroughIt() throws Exception {
		FireFxEditImageActivity edit = openEdit();
		edit.filterButton.performClick();
		assertEquals(View.GONE, edit.optionsLayout.getVisibility());
		assertEquals(View.VISIBLE, edit.filterContainer.getVisibility());
		// Three filter thumbnails are laid out. Tapping the second shows a dialog that closes
		// within one second of looper time and leaves a grey picture, where red equals blue at
		// (10,10).
		assertEquals(3, edit.filterRecyclerView.getChildCount());
		edit.filterRecyclerView.getChildAt(1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertFalse(dialog.isShowing());
		int grey = shown(edit).getPixel(10, 10);
		assertEquals(Color.red(grey), Color.blue(grey));
		Screens.shot(edit, "edit-filter");
	}

	@Test
	public void brightnessFollowsTheBar() throws Exception {
		FireFxEditImageActivity edit = openEdit();
		edit.brightnessButton.performClick();
		SeekBar bar = edit.primarySeekBar;
		assertEquals(View.VISIBLE, edit.seekBarLayout.getVisibility());
		// The bar opens at 50. Moving it to 100 and releasing stores 80 in brightnessValue, so the
		// stored value is not the bar position itself.
		assertEquals(50, bar.getProgress());
		bar.setProgress(100);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(80, edit.brightnessValue);
		// Each change puts a new bitmap object in the view. Waiting for a bitmap different from
		// the last one is how each step waits for the new picture before reading pixels.
		Screens.idleUntil(() -> shown(edit) != EditorSettings.bitmap);
		assertTrue(Color.green(shown(edit).getPixel(10, 10)) > 100);
		Screens.shot(edit, "edit-brightness");
		bar.setProgress(0);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		Bitmap brighter = shown(edit);
		Screens.idleUntil(() -> shown(edit) != brighter);
		assertTrue(Color.red(shown(edit).getPixel(10, 10)) < 120);
		// At 50 again, the corner pixel is exact red, so the middle of the bar leaves the picture
		// unchanged.
		bar.setProgress(50);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		Bitmap darker = shown(edit);
		Screens.idleUntil(() -> shown(edit) != darker);
		assertEquals(Color.RED, shown(edit).getPixel(10, 10));
	}

	@Test
	public void backClosesOnePanelAPress() throws Exception {
		// Three panels are opened in turn. The in-screen back and the system back each close only
		// the most recent panel, and Next also closes a panel instead of moving on. With every
		// panel closed, back finishes the screen without starting another.
		FireFxEditImageActivity edit = openEdit();
		edit.filterButton.performClick();
		edit.stickerButton.performClick();
		edit.brightnessButton.performClick();
		edit.imageBackButton.performClick();
		assertEquals(View.GONE, edit.seekBarLayout.getVisibility());
		assertEquals(View.VISIBLE, edit.gridLayout.getVisibility());
		edit.onBackPressed();
		assertEquals(View.GONE, edit.gridLayout.getVisibility());
		edit.nextButton.performClick();
		assertEquals(View.VISIBLE, edit.optionsLayout.getVisibility());
		assertEquals(View.GONE, edit.filterContainer.getVisibility());
		assertFalse(edit.isFinishing());
		edit.onBackPressed();
		assertTrue(edit.isFinishing());
		assertNull(shadowOf(edit).getNextStartedActivity());
	}

	@Test
	public void loaderSamplesDownToNearTheSize() throws Exception {
		// From an 800×400 file, maxSize 800 keeps sample 1 because 800/2 = 400 is below 800.
		// maxSize 300 gives sample 2 (400 ≥ 300, then 200 < 300), so the width is 400. maxSize 150
		// gives sample 4 (200 ≥ 150, then 100 < 150), so the width is 200. An empty file decodes
		// to null.
		Uri uri = pictureFile(800, 400);
		assertEquals(800, BitmapLoader.loadBitmap(RuntimeEnvironment.getApplication(), uri, 800).getWidth());
		assertEquals(400, BitmapLoader.loadBitmap(RuntimeEnvironment.getApplication(), uri, 300).getWidth());
		assertEquals(200, BitmapLoader.loadBitmap(RuntimeEnvironment.getApplication(), uri, 150).getWidth());
		File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
		new FileOutputStream(text).close();
		assertNull(BitmapLoader.loadBitmap(RuntimeEnvironment.getApplication(), Uri.fromFile(text), 100));
	}
}
