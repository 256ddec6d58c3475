/*
 * Updates the cache screen's views from the codes that CacheThread, StorageObserver and the
 * fragment send. While a measurement runs, the progress bar shows and the list and both buttons
 * are off.
 */
package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * Message codes: 0 means measuring started, 1 that it finished, 2 that freeing finished, and -2
 * that there was no cache to free.
 */
final class CacheHandler extends Handler {
	final CacheCleanerFragment fragment;

	CacheHandler(CacheCleanerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				fragment.progressBar.setVisibility(View.VISIBLE);
				fragment.listView.setVisibility(View.GONE);
				setButtonsEnabled(false);
				// PackageStatsObserver only adds to totalBytes, so it is zeroed when measuring
				// starts; otherwise each refresh would count on top of the last total.
				fragment.totalBytes = 0L;
				break;
			case 1:
				// The adapter is emptied and refilled from the fragment's packages, so the rows
				// show only the latest measurement.
				fragment.adapter.clear();
				fragment.adapter.addAll(fragment.packages);
				fragment.progressBar.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				setButtonsEnabled(true);
				break;
			case 2:
				fragment.refresh();
				break;
			case -2:
				Toast.makeText(fragment.getActivity(), fragment.getString(R.string.cache_empty), Toast.LENGTH_SHORT).show();
				break;
		}
	}

	private void setButtonsEnabled(boolean enabled) {
		fragment.button.setEnabled(enabled);
		// This also toggles button4 of the activity's cache bar, the button CacheTest clicks to
		// refresh.
		MyActivity.cacheCleanerButtons.findViewById(R.id.button4).setEnabled(enabled);
	}
}
