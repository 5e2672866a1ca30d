/*
 * Re-applies the brightness effect only when the user releases the seek bar; moving it changes
 * nothing until then.
 */
package quavoza.fire.firefxphotoeditor;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final FireFxEditImageActivity activity;
	SeekBarListener(FireFxEditImageActivity fireFxEditImageActivity) {
		activity = fireFxEditImageActivity;
	}

	@SuppressLint("NewApi")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@SuppressLint("NewApi")
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Each release stores a new brightnessValue from interpolate with bounds 20 and 80 and
		// starts a new ApplyEffectTask, so quick releases can start several tasks.
		activity.brightnessValue = (int) activity.interpolate(
				seekBar.getProgress(), 20, 80);

		// When useParallel is set, the task runs on the thread pool, not the serial executor.
		if (activity.useParallel){
			new ApplyEffectTask(activity).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
		}
		else{
			new ApplyEffectTask(activity).execute();
		}
	}

}
