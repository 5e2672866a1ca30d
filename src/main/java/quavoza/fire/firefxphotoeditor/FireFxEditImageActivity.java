/*
 * Edit screen for the picture held in EditorSettings.bitmap, where stickers, text stickers,
 * filters and brightness are applied. onCreate binds the views and hands the shared bitmap to the
 * sticker view and to filterView. It then starts a background task and attaches a click listener
 * to each tool button. Text stickers return through onActivityResult: createTextBitmap draws
 * EditorSettings.text into a new bitmap that becomes a sticker. Back and next share one cascade
 * that closes a single open panel per press. When no panel is open, next flattens the sticker view
 * into EditorSettings.bitmap and opens the save screen.
 */
package quavoza.fire.firefxphotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.xiaopo.flying.sticker.StickerView;

import firefx.adapters.FilterAdapter;
import firefx.adapters.FilterListener;
import firefx.adapters.StickerAdapter;
import firefx.classes.BrightnessAdjuster;
import firefx.classes.EditorSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class FireFxEditImageActivity extends Activity {

	ImageView imageBackButton;
	ImageView stickerButton;
	ImageView textButton;
	ImageView filterButton;
	ImageView brightnessButton;

	/* filter */
	GLSurfaceView glSurfaceView;
	/**
	 * Built in initViews from the application context and glSurfaceView; onCreate passes it the
	 * shared bitmap.
	 */
	com.seu.magicfilter.a.e filterView;
	
	RelativeLayout imageLayout;
	StickerView stickerView;
	LinearLayout optionsLayout;
	LinearLayout filtersLayout;
	RelativeLayout seekBarLayout;
	RelativeLayout gridLayout;
	LinearLayout filterContainer;
	FrameLayout frameLayout;

	GridView stickerGrid;
	HorizontalListView filterListView;
	RecyclerView filterRecyclerView;
	FilterAdapter filterAdapter;

	ProgressDialog progressDialog;
	GPUImage gpuImage;
	GPUImageFilter currentFilter;
	LinearLayout filterLayout;
	/**
	 * Not read anywhere in this class.
	 */
	boolean useParallel;

	SeekBar primarySeekBar;
	SeekBar secondarySeekBar;
	
	BrightnessAdjuster brightnessAdjuster;

	ImageButton nextButton;

	/**
	 * Brightness level that setupFilterGroup hands to the adjuster and initBrightnessSeekBar maps
	 * to a seek bar position; onCreate sets it to 50.
	 */
	int brightnessValue;
	/**
	 * Lower bound subtracted in initBrightnessSeekBar; onCreate sets it to 20.
	 */
	private int minValue;

	Drawable stickerDrawable;

	/**
	 * Maps a 0–100 progress value linearly onto min..max. The product is a float because max - min
	 * is a float, so no integer truncation occurs: value 50 with min 0 and max 2 gives 0 +
	 * 50*2/100 = 1.0.
	 */
	protected float interpolate(int value, float min, float max) {
		return min + (value * (max - min) / 100);
	}

	/**
	 * Needs gpuImage, which onCreate creates, so calling this before onCreate finishes throws.
	 */
	final void setupFilterGroup() {
		List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
		currentFilter = new GPUImageBrightnessFilter(1.5f);
		// The adjuster wraps the single brightness filter and is set to the current
		// brightnessValue, so a later filter rebuild keeps the chosen level.
		brightnessAdjuster = new BrightnessAdjuster(currentFilter);
		brightnessAdjuster.setValue(brightnessValue);
		filters.add(currentFilter);
		GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(filters);

		gpuImage.setFilter(filterGroup);
		gpuImage.requestRender();

		// currentFilter is reassigned to the group only after the group is installed, so later
		// code that reads currentFilter sees the whole group rather than the bare brightness
		// filter.
		currentFilter = filterGroup;
	}

	final void initBrightnessSeekBar() {

		// With brightnessValue 50 and minValue 20 this gives 30*10/6 = 50; both must be set before
		// this runs, or the result is 0.
		int value = (brightnessValue - minValue) * 10 / 6;
		primarySeekBar.setProgress(value);
		// The listener receives the activity so it can reach brightnessValue and the adjuster.
		primarySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
	}

	private FilterListener thumbClickListener = new EditFilterListener(this);
	ArrayList<String> stickerNames;
	String assetNames[];
	StickerAdapter stickerAdapter;

	final String[] listAssets(String path) throws IOException {
		return getAssets().list(path);
	}

	final ArrayList<String> listAssetList(String path) throws IOException {
		String files[] = getAssets().list(path);
		// Arrays.asList returns a fixed-size view, so its contents are copied into an ArrayList
		// that callers can add to or remove from.
		return new ArrayList<String>(Arrays.asList(files));
	}

	public void initViews() {
		glSurfaceView = (GLSurfaceView) findViewById(R.id.glsurfaceview_image);
		filterContainer = (LinearLayout)findViewById(R.id.layout_filter);
		// Must follow the lookup of glSurfaceView, which it receives.
		filterView = new com.seu.magicfilter.a.e(getApplicationContext(), glSurfaceView);

		filterRecyclerView = (RecyclerView) findViewById(R.id.filter_listView);

		// horizontal list of filter thumbnails
		LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(FireFxEditImageActivity.this);
		horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		filterRecyclerView.setLayoutManager(horizontalLayoutManager);

		String source = "filter_thumb";
		try {
			// If listing the thumbnails fails, the adapter stays null and the recycler view is
			// left without one.
			String[] assetNames = getAssets().list(source);
			filterAdapter = new FilterAdapter(getApplicationContext(), assetNames);
			filterRecyclerView.setAdapter(filterAdapter);
			// Thumbnail taps go to the EditFilterListener created with the field
			// thumbClickListener.
			filterAdapter.setListener(thumbClickListener);
		} catch (IOException e) {
			e.printStackTrace();
		}

		stickerView = (StickerView) findViewById(R.id.img);

		imageBackButton = (ImageView) findViewById(R.id.imgback);
		stickerButton = (ImageView) findViewById(R.id.ivsticker);
		textButton = (ImageView) findViewById(R.id.ivtext);
		filterButton = (ImageView) findViewById(R.id.ivfilter);
		brightnessButton = (ImageView) findViewById(R.id.ivbrightness);
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		imageLayout = (RelativeLayout) findViewById(R.id.rlimg);
		gridLayout = (RelativeLayout) findViewById(R.id.rlgv);
		optionsLayout = (LinearLayout) findViewById(R.id.lloptions);
		filtersLayout = (LinearLayout) findViewById(R.id.llfilters);
		filterListView = (HorizontalListView) findViewById(R.id.hlvfilters);
		primarySeekBar = (SeekBar) findViewById(R.id.seekbar1);
		secondarySeekBar = (SeekBar) findViewById(R.id.seekbar2);
		frameLayout = (FrameLayout) findViewById(R.id.frame);
		seekBarLayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
		stickerGrid = (GridView) findViewById(R.id.gvsticker);
		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on and hides the status bar while editing.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firefxactivity_edit_image);

		// Any failure while loading the banner ad is swallowed, so the editor still opens.
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}

		// Must run before the next two calls, which use filterView and stickerView created or
		// found here.
		initViews();
		filterView.b(EditorSettings.bitmap);
		stickerView.setImageBitmap(EditorSettings.bitmap);

		processImageInBackground();

		// Set after the background task starts, and before any brightness code reads these values.
		brightnessValue = 50;
		minValue = 20;
		gpuImage = new GPUImage(FireFxEditImageActivity.this);

		stickerButton.setOnClickListener(new ShowPanelClickListener(this));

		textButton.setOnClickListener(new EditTextClickListener(this));

		filterButton.setOnClickListener(new HidePanelsClickListener(this));

		brightnessButton.setOnClickListener(new ShowBrightnessListener(this));

		imageBackButton.setOnClickListener(new BackPressListener(this));

		nextButton.setOnClickListener(new NextClickListener(this));

		stickerGrid.setOnItemClickListener(new StickerClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 100 with RESULT_OK is the text screen's result; FireFxEditTextActivity sets
		// RESULT_OK only after storing non-empty text in EditorSettings.text.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			Bitmap bitmap = createTextBitmap(FireFxEditImageActivity.this, EditorSettings.text, EditorSettings.textColor, EditorSettings.fontPath);
			BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
			stickerView.addSticker(drawable);
		}
	}

	/**
	 * Renders possibly multi-line text centred in a tight ARGB bitmap using the asset font at
	 * textFont. Text size is 26dp, and the whole string's bounds give the height of one line.
	 */
	public Bitmap createTextBitmap(Context context, String textValue, int color, String textFont) {
		float scale = getResources().getDisplayMetrics().density;

	Paint p = new Paint();

		float mTextSize = 26 * scale;

	p.setTextSize(mTextSize);
	p.setFakeBoldText(false);
	p.setColor(color);
	p.setTypeface(Typeface.createFromAsset(getAssets(), textFont));
	p.setAntiAlias(true);

	Rect bounds = new Rect();
	p.getTextBounds(textValue, 0, textValue.length(), bounds);

		// Height is lines*h + (lines-1)*0.2h + 20dp of padding. With scale 2, h = 40 and 3 lines:
		// 120 + 16 + 40 = 176 px.
		String[] lines = textValue.split("\n");
		float lineGap = bounds.height() * 0.2f;
		float finalHeight = lines.length * bounds.height() + ((lines.length - 1) * lineGap) + 10 * scale * 2;
		// index of the longest line
		int mIndex = 0;
		// Picks the line with the most characters; on a tie the earlier line is kept. Width comes
		// from that line's measured pixels, so a shorter line set in wide glyphs can be wider.
		for (int i = 0; i < lines.length - 1; i++) {
			if (lines[i + 1].length() > lines[mIndex].length()) {
				mIndex = i + 1;
			}
		}
		// The horizontal margin uses (int)scale, so at density 1.5 it is 50 px, not 75.
		int finalWidth = (int) p.measureText(lines[mIndex]) + 50 * (int) scale;
		Bitmap result = Bitmap.createBitmap(finalWidth, (int) finalHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		for (int i = 0; i < lines.length; i++) {
			p.setTextAlign(Align.CENTER);
			FontMetricsInt fmi = p.getFontMetricsInt();
			// Each line owns a slot of height h starting 10dp from the top plus i gaps. The
			// baseline centres the font's top-to-bottom extent inside that slot, then subtracts
			// fmi.top because top is negative.
			int start = (int) (i * bounds.height() + 10 * scale + (i * lineGap));
			int end = (int) ((i + 1) * bounds.height() + 10 * scale + (i * lineGap));
			int baseline = (int) (start + ((end - start) - fmi.bottom + fmi.top) / 2);

		canvas.drawText(lines[i], finalWidth / 2, baseline - fmi.top, p);
	}
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return result;
	}

	@Override
	public void onBackPressed() {
		// Each back press closes one layer: seek bar, then sticker grid, then the filter panel
		// with the options restored. The activity finishes only when none of these is open.
		if (seekBarLayout.getVisibility() == LinearLayout.VISIBLE) {
			seekBarLayout.setVisibility(LinearLayout.GONE);
		} else if (gridLayout.getVisibility() == LinearLayout.VISIBLE) {
			gridLayout.setVisibility(LinearLayout.GONE);
		} else if (optionsLayout.getVisibility() == LinearLayout.GONE) {
			optionsLayout.setVisibility(LinearLayout.VISIBLE);
			filterContainer.setVisibility(LinearLayout.GONE);
		}  else if(filterContainer.getVisibility()==LinearLayout.VISIBLE)
        {
            filterContainer.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
        } else {
			finish();
			super.onBackPressed();
		}
	}

	// closes open panels like onBackPressed; with nothing open, passes the edited image on to the save screen
	public void handleNext() {
		// Uses the same order as onBackPressed, so the save screen opens only once every panel is
		// closed.
		if (seekBarLayout.getVisibility() == LinearLayout.VISIBLE) {
			seekBarLayout.setVisibility(LinearLayout.GONE);
		} else if (gridLayout.getVisibility() == LinearLayout.VISIBLE) {
			gridLayout.setVisibility(LinearLayout.GONE);
		} else if (optionsLayout.getVisibility() == LinearLayout.GONE) {
			optionsLayout.setVisibility(LinearLayout.VISIBLE);
			filterContainer.setVisibility(LinearLayout.GONE);
		}  else if(filterContainer.getVisibility()==LinearLayout.VISIBLE)
        {
            filterContainer.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
        } else {
			// createBitmap flattens the stickers onto the image. The result replaces the shared
			// bitmap that the save screen reads.
			EditorSettings.bitmap = stickerView.createBitmap();
			startActivity(new Intent(getApplicationContext(), FireFxSaveImageActivity.class));
			FireFxEditImageActivity.this.finish();
		}
	}

	public void processImageInBackground() {
		// Starts a LoadStickersTask bound to this activity; it is launched from onCreate before
		// brightnessValue and gpuImage are set.
		new LoadStickersTask(this).execute();
	}

}
