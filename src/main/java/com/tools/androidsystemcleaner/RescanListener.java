/*
 * Rescan-button handler that reruns the fragment's process scan, including its progress dialog.
 */
package com.tools.androidsystemcleaner;

import android.view.View;

final class RescanListener implements View.OnClickListener {
	final ProcessHandler handler;

	RescanListener(ProcessHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(View view) {
		this.handler.fragment.startScan();
	}
}
