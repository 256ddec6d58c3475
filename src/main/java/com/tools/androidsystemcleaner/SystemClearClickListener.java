/*
 * Starts the clean-up when the clear button is tapped. It shows an indeterminate, cancelable
 * "wait" progress dialog and hands it to a new ClearThread, which dismisses it at the end.
 */
package com.tools.androidsystemcleaner;

import android.app.ProgressDialog;
import android.view.View;

final class SystemClearClickListener implements View.OnClickListener {
	final SystemClearFragment owner;
	private final ClearItemAdapter adapter;

	SystemClearClickListener(SystemClearFragment fragment,
			ClearItemAdapter adapter) {
		owner = fragment;
		this.adapter = adapter;

	}

	@Override
	public final void onClick(View view) {
		ProgressDialog pd = ProgressDialog.show(owner.getActivity(), "",
				owner.getString(R.string.wait), true, true);

		new ClearThread(this, adapter, pd).start();
	}

}
