/*
 * Turns a click into the fragment's refresh, which measures the packages' cache again; the clicked
 * view is ignored.
 */
package com.tools.androidsystemcleaner;

import android.view.View;

final class CacheButtonListener2 implements View.OnClickListener {
	final CacheCleanerFragment fragment;

	CacheButtonListener2(CacheCleanerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.refresh();
	}
}
