/*
 * Background thread for ProcessFragment.startScan. It loads the running processes into
 * fragment.processes, dismisses the dialog, then posts message 5 so the list reaches the adapter
 * on the handler's thread.
 */
package com.tools.androidsystemcleaner;

import android.app.ProgressDialog;

final class ScanThread extends Thread {
	final ProcessFragment fragment;
	private final ProgressDialog dialog;

	ScanThread(ProcessFragment fragment, ProgressDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		this.fragment.processes = this.fragment.loadRunningApps();
		this.dialog.dismiss();
		this.fragment.handler.sendEmptyMessage(5);
	}
}
