/*
 * Tap handler for process rows. On SDK levels above 7, rows of category 22 or 30 open the app's
 * details screen; any other tap toggles the row's selection in ProcessListAdapter.
 */
package com.tools.androidsystemcleaner;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.tools.tools.AppUtils;

final class ProcessClickListener implements AdapterView.OnItemClickListener {
	final ProcessHandler handler;

	ProcessClickListener(ProcessHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		ProcessItem item = (ProcessItem) this.handler.fragment.adapter.getItem(position);
		// Build.VERSION.SDK holds the API level as a string, so it is parsed before the
		// comparison.
		if (Integer.parseInt(Build.VERSION.SDK) > 7
				&& (item.category == 22 || item.category == 30)) {
			AppUtils.openAppDetails(this.handler.fragment.getActivity(), item.packageName);
		} else {
			((ProcessListAdapter) this.handler.fragment.adapter)
					.toggleSelection(position);
		}
	}
}
