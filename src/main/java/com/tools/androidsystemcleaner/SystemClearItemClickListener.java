/*
 * Flips the checked state of a tapped clean-up row through the shared ClearItemAdapter, which
 * redraws the list. The clear button's thread later reads those same flags.
 */
package com.tools.androidsystemcleaner;

import android.view.View;
import android.widget.AdapterView;

final class SystemClearItemClickListener implements
		AdapterView.OnItemClickListener {
	final SystemClearFragment owner;
	private final ClearItemAdapter adapter;

	SystemClearItemClickListener(SystemClearFragment systemclearfragment,
			ClearItemAdapter clearItemAdapter) {
		owner = systemclearfragment;
		adapter = clearItemAdapter;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		this.adapter.toggleSelection(position);
	}
}
