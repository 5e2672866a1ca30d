/*
 * A dialog button handler whose onClick takes no action, for a button that needs no behaviour of
 * its own.
 */
package quavoza.fire.firefxphotoeditor;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener
{
	final FireFxEditTextActivity activity;

	EmptyDialogListener(FireFxEditTextActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
