package quavoza.fire.firefxphotoeditor;

import android.view.View;

//Listener for the back button of the saved images screen
class BackClickListener implements View.OnClickListener {
	final FireFxSave_Images_ShowActivity activity;

	BackClickListener(FireFxSave_Images_ShowActivity fireFxSave_Images_ShowActivity) {
		activity = fireFxSave_Images_ShowActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
