/*
 * Shows the brightness control by revealing the seek bar area with only the primary bar visible.
 * It then sets that bar up for brightness.
 */
package quavoza.fire.firefxphotoeditor;

import android.view.View;

class ShowBrightnessListener implements View.OnClickListener
{
	final FireFxEditImageActivity activity;

	ShowBrightnessListener(FireFxEditImageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.seekBarLayout.setVisibility(View.VISIBLE);
		activity.secondarySeekBar.setVisibility(View.GONE);
		activity.primarySeekBar.setVisibility(View.VISIBLE);
		activity.initBrightnessSeekBar();
		// requestRender redraws the GPU image so the preview matches the newly set brightness.
		activity.gpuImage.requestRender();
	}
}
