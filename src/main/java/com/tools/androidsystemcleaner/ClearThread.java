/*
 * Runs the selected clean-ups on a background thread, then dismisses the progress dialog that was
 * shown while it ran.
 */
package com.tools.androidsystemcleaner;

import android.app.ProgressDialog;

final class ClearThread extends Thread {
	final SystemClearClickListener owner;
	private final ClearItemAdapter adapter;
	private final ProgressDialog progressDialog;

	ClearThread(SystemClearClickListener clickListener,
			ClearItemAdapter adapter, ProgressDialog pd) {
		owner = clickListener;
		this.adapter = adapter;
		progressDialog = pd;
	}

	@Override
	public final void run() {
		// The item position decides what gets cleared
		for (int i = 0; i < this.adapter.getCount(); i++) {
			// Only checked items act, and position i picks the action. The call-log selections use
			// the CallLog.Calls type codes 3, 1 and 2, which are missed, incoming and outgoing
			// calls.
			if (((ClearItem) this.adapter.getItem(i)).checked) {
				switch (i) {
				case 0:
					owner.owner.clearBrowserData();
					break;
				case 1:
					owner.owner.clearClipboard();
					break;
				case 2:
					owner.owner.clearCallLog("type=3");
					break;
				case 3:
					owner.owner.clearCallLog("type=1");
					break;
				case 4:
					owner.owner.clearCallLog("type=2");
					break;
				case 5:
					owner.owner
							.clearSearchSuggestions("com.android.vending.SuggestionsProvider");
					break;
				case 6:
					owner.owner
							.clearSearchSuggestions("com.google.android.gmail.SuggestionProvider");
					break;
				case 7:
					owner.owner
							.clearSearchSuggestions("com.google.earth.SuggestionProvider");
					break;
				case 8:
					owner.owner
							.clearSearchSuggestions("com.google.android.maps.SearchHistoryProvider");
					break;

				}
			}
		}

		// Each clear method catches its own exceptions and returns false, so a failed clean-up
		// never stops the loop and the dialog is always dismissed.
		progressDialog.dismiss();
	}
}
