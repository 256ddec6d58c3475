/*
 * Turns a click on whatever view it is set on into a call to the fragment's freeStorage; the
 * clicked view is ignored.
 */
package com.tools.androidsystemcleaner;

import android.view.View;

final class CacheButtonListener implements View.OnClickListener {
	final CacheCleanerFragment fragment;

	CacheButtonListener(CacheCleanerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.freeStorage();
	}
}
