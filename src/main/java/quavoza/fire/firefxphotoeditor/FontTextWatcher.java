/*
 * Mirrors typed text into the output view as the user types and stores it in EditorSettings.text.
 * Some fonts, listed by index, are not meant to show digits.
 */
package quavoza.fire.firefxphotoeditor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import firefx.classes.EditorSettings;

import java.util.regex.Pattern;

class FontTextWatcher implements TextWatcher
{
	final FireFxEditTextActivity activity;

	FontTextWatcher(FireFxEditTextActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// The int fontIndex is turned into a string so it can be looked up in fontsWithoutDigits,
		// which holds indexes as text.
		if (EditorSettings.fontsWithoutDigits.contains(activity.fontIndex + ""))
		{
			String inputString = activity.inputText.getText().toString();

			// Input String matches with the regular expression
			boolean hasDigit = Pattern.compile("([0-9])").matcher(inputString).find();
			// For example, if fontIndex 3 is listed and the input is "ab1", a toast appears and
			// the output keeps its earlier text.
			if (hasDigit)
			{
				Toast.makeText(activity.getApplicationContext(), "Please Select another font style!!!", Toast.LENGTH_LONG).show();
			}
			else
			{
				activity.outputText.setText(s);
			}

		}
		else
		{
			activity.outputText.setText(s);
		}

		// This runs even when digits were rejected, so the stored text can differ from what the
		// output view shows.
		EditorSettings.text = s.toString();
	}
}
