/*
 * Robolectric tests of the save screen, the saved-images grid and the single-image viewer, all
 * working on the FireFx Photo Editor folder under external storage. Test pictures have two colour
 * halves, and assertHalves checks the middle row at a quarter and three quarters of the width, so
 * a saved or shown copy is matched by colour rather than by bytes. Saving and sharing are awaited
 * with Screens.idleUntil before any file is read.
 */
package quavoza.fire.firefxphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import firefx.classes.EditorSettings;

@RunWith(RobolectricTestRunner.class)
public class SaveJobsTest {

	static File savedDir() {
		return new File(Environment.getExternalStorageDirectory(), "FireFx Photo Editor");
	}

	/**
	 * Creates the folder if needed, then writes a 60×40 PNG with the given left and right colours
	 * into it under the given name.
	 */
	static File savedFile(String name, int left, int right) throws Exception {
		savedDir().mkdirs();
		File file = new File(savedDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Screens.picture(60, 40, left, right).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	static Bitmap read(File file) throws Exception {
		try (FileInputStream in = new FileInputStream(file)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	/** Left of the middle one colour, right of it the other. */
	static void assertHalves(int left, int right, Bitmap bitmap) {
		int y = bitmap.getHeight() / 2;
		// For a 60×40 picture this samples y 20 at x 15 and x 45.
		assertEquals(left, bitmap.getPixel(bitmap.getWidth() / 4, y));
		assertEquals(right, bitmap.getPixel(bitmap.getWidth() * 3 / 4, y));
	}

	/** The intent inside the chooser that the activity started. */
	static Intent sent(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	static FireFxSaveImageActivity openSave() {
		// The picture goes into EditorSettings before the build because the save screen shows
		// EditorSettings.bitmap.
		EditorSettings.bitmap = Screens.picture(60, 40, Color.RED, Color.BLUE);
		return Robolectric.buildActivity(FireFxSaveImageActivity.class).setup().get();
	}

	static FireFxImage_Activity openViewer(File file) {
		return Robolectric.buildActivity(FireFxImage_Activity.class, new Intent().putExtra("imageID", file.getPath())).setup().get();
	}

	@Test
	public void saveWritesTheShownPictureToTheAppFolderAndGoesBack() throws Exception {
		FireFxSaveImageActivity save = openSave();
		Screens.shot(save, "save");
		assertEquals(EditorSettings.bitmap, Screens.shown(save.saveImageView));
		save.saveButton.performClick();
		// The screen finishes after saving, and the folder is listed only after that.
		Screens.idleUntil(save::isFinishing);
		File[] files = savedDir().listFiles();
		assertEquals(1, files.length);
		// Exactly one file is expected, named Image-<number>.png, holding the picture's halves. It
		// is registered with the media store by its absolute path, and a success toast is shown.
		assertTrue(files[0].getName().matches("Image-\\d+\\.png"));
		assertHalves(Color.RED, Color.BLUE, read(files[0]));
		ShadowContentResolver.InsertStatement insert = shadowOf(save.getContentResolver()).getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
		assertEquals(files[0].getAbsolutePath(), insert.getContentValues().get(MediaStore.Images.Media.DATA));
		assertEquals("Image Successfully Saved In FireFx Photo Editor...!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveKeepsEveryEarlierImage() throws Exception {
		savedDir().mkdirs();
		// Image-1 to Image-9999 already exist as empty files. Saving must add a 10000th file,
		// Image-0.png, and leave the rest alone, so only Image-0.png may have content.
		for (int i = 1; i < 10000; i++)
			new File(savedDir(), "Image-" + i + ".png").createNewFile();
		FireFxSaveImageActivity save = openSave();
		save.saveButton.performClick();
		Screens.idleUntil(save::isFinishing);
		assertEquals(10000, savedDir().list().length);
		for (File file : savedDir().listFiles())
			assertEquals(file.getName(), file.getName().equals("Image-0.png"), file.length() > 0);
	}

	@Test
	public void shareWritesThePictureOverTheOldFileAndSendsIt() throws Exception {
		// An empty file already sits at the share file's path. Sharing overwrites it with the
		// picture and sends its file Uri as image/png through a chooser.
		File file = new File(Environment.getExternalStorageDirectory(), EditorSettings.outputFileName);
		new FileOutputStream(file).close();
		FireFxSaveImageActivity save = openSave();
		save.shareButton.performClick();
		Screens.idleUntil(() -> shadowOf(save).peekNextStartedActivity() != null);
		Intent send = sent(save);
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertHalves(Color.RED, Color.BLUE, read(file));
	}

	@Test
	public void savedImagesGridShowsEachFileAndOpensTheTappedOne() throws Exception {
		savedFile("Image-1.png", Color.RED, Color.BLUE);
		savedFile("Image-2.png", Color.GREEN, Color.YELLOW);
		FireFxMainActivity main = Robolectric.buildActivity(FireFxMainActivity.class).setup().get();
		main.creationButton.performClick();
		FireFxSave_Images_ShowActivity grid = Robolectric.buildActivity(FireFxSave_Images_ShowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// Waits until both cells exist and hold drawables, because the image loader fills them
		// after layout.
		Screens.idleUntil(() -> grid.gridView.getChildCount() == 2 && cell(grid, 0).getDrawable() != null && cell(grid, 1).getDrawable() != null);
		Screens.shot(grid, "grid");
		for (int i = 0; i < 2; i++) {
			// The grid's path order is not assumed; each cell's expected colours come from the
			// path at its position.
			boolean first = grid.loadedPaths.get(i).endsWith("Image-1.png");
			assertHalves(first ? Color.RED : Color.GREEN, first ? Color.BLUE : Color.YELLOW, Screens.shown(cell(grid, i)));
		}
		// Tapping the second cell opens the viewer with that cell's path as imageID and finishes
		// the grid.
		grid.gridView.performItemClick(cell(grid, 1), 1, 1);
		Intent open = shadowOf(grid).getNextStartedActivity();
		assertEquals(FireFxImage_Activity.class.getName(), open.getComponent().getClassName());
		assertEquals(grid.loadedPaths.get(1), open.getStringExtra("imageID"));
		assertTrue(grid.isFinishing());
	}

	/**
	 * The i-th laid-out child of the grid, which the adapter always makes as an ImageView.
	 */
	static ImageView cell(FireFxSave_Images_ShowActivity grid, int i) {
		return (ImageView) grid.gridView.getChildAt(i);
	}

	@Test
	public void viewerShowsSharesAndDeletesTheImage() throws Exception {
		File file = savedFile("Image-7.png", Color.RED, Color.BLUE);
		FireFxImage_Activity viewer = openViewer(file);
		Screens.shot(viewer, "viewer");
		assertHalves(Color.RED, Color.BLUE, Screens.shown(viewer.findViewById(R.id.displayimage)));
		// Sharing sends the file Uri typed image/jpg. Deleting removes the file, asks the content
		// resolver to delete the external files row selected by the file's canonical path, and
		// finishes the viewer.
		viewer.shareButton.performClick();
		Intent send = sent(viewer);
		assertEquals("image/jpg", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		viewer.deleteButton.performClick();
		assertFalse(file.exists());
		ShadowContentResolver.DeleteStatement delete = shadowOf(viewer.getContentResolver()).getDeleteStatements().get(0);
		assertEquals(MediaStore.Files.getContentUri("external"), delete.getUri());
		assertArrayEquals(new String[] {file.getCanonicalPath()}, delete.getSelectionArgs());
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void emptyFolderGivesAnEmptyGrid() throws Exception {
		FireFxSave_Images_ShowActivity grid = Robolectric.buildActivity(FireFxSave_Images_ShowActivity.class).setup().get();
		Screens.idleUntil(() -> grid.gridView.getAdapter() != null);
		// With no saved files the grid's adapter has no items, and the folder exists as a
		// directory afterwards.
		assertEquals(0, grid.gridView.getAdapter().getCount());
		assertTrue(savedDir().isDirectory());
	}

	@Test
	public void backButtonsGoBack() throws Exception {
		FireFxSaveImageActivity save = openSave();
		// Each of the three screens' back controls finishes its own screen.
		save.backImageView.performClick();
		FireFxSave_Images_ShowActivity grid = Robolectric.buildActivity(FireFxSave_Images_ShowActivity.class).setup().get();
		grid.backButton.performClick();
		FireFxImage_Activity viewer = openViewer(savedFile("Image-3.png", Color.RED, Color.BLUE));
		viewer.backButton.performClick();
		assertTrue(save.isFinishing() && grid.isFinishing() && viewer.isFinishing());
	}
}
