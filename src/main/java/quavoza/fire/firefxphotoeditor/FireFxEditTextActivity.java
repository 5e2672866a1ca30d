/*
 * Text entry screen that feeds text stickers to the image editor. The user types text and previews
 * it with OK, picks a font from the "fontfile" asset grid and picks a colour through the btn_clr
 * button. Next stores the text in EditorSettings.text, sets RESULT_OK and leaves through
 * onBackPressed, which first shows the interstitial ad if it has loaded. Ad setup failures are
 * ignored so the screen works without ads.
 */
package quavoza.fire.firefxphotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import firefx.adapters.FontAdapter;
import firefx.classes.EditorSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FireFxEditTextActivity extends Activity implements View.OnClickListener {
	
	ImageButton backButton;
	ImageButton nextButton;
	ImageButton okButton;
	ImageButton clearButton;
	TextView outputText;
	EditText inputText;
	GridView fontGrid;
	FontAdapter fontAdapter;
	/**
	 * Filled from the "fontfile" assets folder and passed to the font grid's adapter.
	 */
	String[] fontFiles;
	int fontIndex = 0;
	Typeface typeface;
	private InterstitialAd interstitialAd;
	
	
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btn_back);
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		okButton = (ImageButton) findViewById(R.id.btn_ok);
		clearButton = (ImageButton) findViewById(R.id.btn_clr);
		fontGrid = (GridView) findViewById(R.id.fontgrid);
		inputText = (EditText) findViewById(R.id.edittext);
		outputText = (TextView) findViewById(R.id.output_autofit);
	}
	
	private String[] listFontAssets(String path) throws IOException {
		return getAssets().list(path);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firefxactivity_edit_text);
		
		initViews();		
		
		try {
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
		} catch (Exception e) {
		}
		
		// Loads the interstitial early so it can be ready when the user leaves; onBackPressed
		// shows it only if it is loaded.
		try {
	
		// interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.full));
		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest2);
			} catch (Exception e) {
		}
		
		
		fontIndex = 0;
		try {
			fontFiles = listFontAssets("fontfile");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Applies the last chosen font and colour to the preview. A failure, such as an unusable
		// fontPath, leaves the default typeface.
		try {
			outputText.setTypeface(Typeface.createFromAsset(getAssets(), EditorSettings.fontPath));
			outputText.setTextColor(EditorSettings.textColor);
		} catch (Exception e) {
		}

		fontAdapter = new FontAdapter(FireFxEditTextActivity.this, new ArrayList<String>(Arrays.asList(fontFiles)));
		fontGrid.setAdapter(fontAdapter);

		// Font choice and text edits are handled by listeners that receive this activity.
		fontGrid.setOnItemClickListener(new FontClickListener(this));

		inputText.addTextChangedListener(new FontTextWatcher(this));

		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
	}

	private void showColorPicker() {
		ColorPickerDialogBuilder
		.with(FireFxEditTextActivity.this, AlertDialog.THEME_HOLO_LIGHT)
		.setTitle("Choose color")
		.initialColor(Color.WHITE)
		.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
		.density(12)
		.setOnColorSelectedListener(new ValueChangeListener(this))
		.setPositiveButton("ok", new ColorPickListener(this))
		.setNegativeButton("cancel", new EmptyDialogListener(FireFxEditTextActivity.this))
		.showColorEdit(true)
		.setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
		.build()
		.show();
	}

	@Override
	public void onBackPressed() {
	try {
		// The ad is shown only if loaded, and leaving continues either way.
		if(interstitialAd.isLoaded())
		{   
		   interstitialAd.show();
		}
	} catch (Exception e) {
	}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back :
				onBackPressed();
				break;
			case R.id.btn_next :
				// Saves the typed text, which the preview lacks while a digit is refused for the
				// font.
				if (inputText.getText().toString().length() > 0) {
					EditorSettings.text = inputText.getText().toString();
					// setResult must precede the finish done by onBackPressed so that the editor's
					// onActivityResult sees RESULT_OK.
					setResult(RESULT_OK);
					onBackPressed();
				} else {
					Toast.makeText(getApplicationContext(), "Please Enter Text!", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.btn_ok :
				// The preview changes only when OK is pressed, and the keyboard is then hidden.
				outputText.setText(inputText.getText().toString());

				((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputText.getWindowToken(), 0);
				break;
			case R.id.btn_clr :
				// The btn_clr button opens the colour picker rather than clearing the text.
				showColorPicker();
				break;
			default :
				break;
		}
	}
	
}
