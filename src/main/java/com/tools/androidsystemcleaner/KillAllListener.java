/*
 * Kill-button handler for the process list. It restarts each checked package and removes its row,
 * then rescans if anything changed.
 */
package com.tools.androidsystemcleaner;

import android.view.View;

final class KillAllListener implements View.OnClickListener {
	final ProcessHandler parentHandler;

	KillAllListener(ProcessHandler handler) {
		this.parentHandler = handler;
	}

	@Override
	public final void onClick(View view) {
		ProcessItem item;
		int killedAny = 0;
		int killSelf = 0;
		// Walking from the last row keeps the indices still to be visited valid while rows are
		// removed.
		for (int i = this.parentHandler.fragment.adapter.getCount() - 1; i >= 0; i--) {
			item = (ProcessItem) this.parentHandler.fragment.adapter.getItem(i);
			if (item.checked) {
				if (item.packageName.equals(this.parentHandler.fragment.getActivity()
						.getPackageName())) {
					// This app's own row is not killed in the loop; it is only flagged, so every
					// other checked package is handled first.
					killSelf = 1;
					continue;
				}
				this.parentHandler.fragment.activityManager
						.restartPackage(item.packageName);
				this.parentHandler.fragment.adapter.remove(item);
				killedAny = 1;
			}
		}
		// If this app was checked, the activity is finished and its own package restarted after
		// all the others.
		if (killSelf != 0) {
			this.parentHandler.fragment.getActivity().finish();
			this.parentHandler.fragment.activityManager
					.restartPackage(this.parentHandler.fragment
							.getActivity().getPackageName());
			this.parentHandler.fragment.startScan();
		} else if (killedAny != 0) {
			this.parentHandler.fragment.startScan();
		}
	}
}
