/*
 * Start screen. It picks the output file location in EditorSettings, on external storage when
 * mounted and otherwise in the app's files directory. It then wires the start, creations and
 * privacy buttons. pickImage opens the gallery picker with request code 1, and a successful pick
 * stores its URI in EditorSettings.imageUri and opens the crop screen.
 */
package quavoza.fire.firefxphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import firefx.classes.EditorSettings;

import java.io.File;

public class FireFxMainActivity extends AppCompatActivity {
	ImageView startButton;
	ImageView creationButton;
	ImageView privacyButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firefxactivity_main);

		// The layout supplies its own controls, so the support action bar is hidden.
		getSupportActionBar().hide();

		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			EditorSettings.outputFile = new File(Environment.getExternalStorageDirectory(), EditorSettings.outputFileName);
		} else {
			EditorSettings.outputFile = new File(getFilesDir(), EditorSettings.outputFileName);
		}

		startButton = (ImageView) findViewById(R.id.ivstart);
		creationButton = (ImageView) findViewById(R.id.ivcreation);
		privacyButton = (ImageView) findViewById(R.id.ivprivacy);

		startButton.setOnClickListener(new MainButtonListener(this));

		creationButton.setOnClickListener(new OpenSavedListener(this));

		privacyButton.setOnClickListener(new MenuOpenListener(this));
	}

	final void pickImage() {
		Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picker is also given the output file as EXTRA_OUTPUT.
		i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(EditorSettings.outputFile));
		startActivityForResult(i, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches pickImage. A cancel, another code or a null result does nothing.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					EditorSettings.imageUri = data.getData();
					startActivity(new Intent(FireFxMainActivity.this, FireFxMyCropActivity.class));
				}
			}
		}
	}

}
