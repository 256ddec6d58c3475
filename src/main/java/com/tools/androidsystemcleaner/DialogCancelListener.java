/*
 * Dialog click listener whose onClick is empty, so a press triggers no action of its own.
 */
package com.tools.androidsystemcleaner;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	DialogCancelListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}
