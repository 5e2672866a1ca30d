// Stand-in for the colour picker library's dialog builder: an AlertDialog
// whose wheel is `density` colour swatches around the selected colour; a tap on a swatch selects it.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
	private final AlertDialog.Builder builder;
	private final Context context;
	private int selectedColor;
	private int density = 8;
	private OnColorSelectedListener selectedListener;
	private CharSequence positiveText;
	private ColorPickerClickListener positiveListener;
	private boolean showColorText;
	private int colorTextColor = Color.BLACK;

	private ColorPickerDialogBuilder(Context context, int theme) {
		this.context = context;
		builder = new AlertDialog.Builder(context, theme);
	}

	public static ColorPickerDialogBuilder with(Context context, int theme) {
		return new ColorPickerDialogBuilder(context, theme);
	}

	public ColorPickerDialogBuilder setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public ColorPickerDialogBuilder initialColor(int color) {
		selectedColor = color;
		return this;
	}

	// Wheel type; only FLOWER is drawn here.
	public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
		// The argument is ignored here; in the library the wheel type chooses how the wheel is
		// drawn.
		return this;
	}

	// How many swatches the wheel shows.
	public ColorPickerDialogBuilder density(int density) {
		this.density = density;
		return this;
	}

	public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
		selectedListener = listener;
		return this;
	}

	public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	// Shows the selected colour's text field.
	public ColorPickerDialogBuilder showColorEdit(boolean show) {
		showColorText = show;
		return this;
	}

	public ColorPickerDialogBuilder setColorEditTextColor(int color) {
		colorTextColor = color;
		return this;
	}

	public AlertDialog build() {
		float scale = context.getResources().getDisplayMetrics().density;
		int size = (int) (220 * scale), swatch = (int) (32 * scale), radius = (size - swatch) / 2;
		final Integer[] colors = new Integer[density];
		final View center = new View(context);
		center.setBackgroundColor(selectedColor);
		final TextView colorText = new TextView(context);
		colorText.setTextColor(colorTextColor);
		colorText.setText(colorName(selectedColor));
		FrameLayout wheel = new FrameLayout(context);
		FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(size / 3, size / 3);
		centerParams.leftMargin = centerParams.topMargin = size / 3;
		wheel.addView(center, centerParams);
		for (int i = 0; i < density; i++) {
			// Each swatch is a fully saturated hue at equal steps. The library's wheel also offers
			// paler colours towards its centre.
			final int color = Color.HSVToColor(new float[] {360f * i / density, 1, 1});
			colors[i] = color;
			View view = new View(context);
			view.setBackgroundColor(color);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedColor = color;
					center.setBackgroundColor(color);
					colorText.setText(colorName(color));
					if (selectedListener != null) {
						selectedListener.onColorSelected(color);
					}
				}
			});
			double angle = 2 * Math.PI * i / density;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(swatch, swatch);
			params.leftMargin = radius + (int) (radius * Math.sin(angle));
			params.topMargin = radius - (int) (radius * Math.cos(angle));
			wheel.addView(view, params);
		}
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.addView(wheel, new LinearLayout.LayoutParams(size, size));
		if (showColorText) {
			content.addView(colorText);
		}
		builder.setView(content);
		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				positiveListener.onClick(dialog, selectedColor, colors);
			}
		});
		return builder.create();
	}

	private static String colorName(int color) {
		return "#" + Integer.toHexString(color).toUpperCase();
	}
}
