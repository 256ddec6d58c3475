/*
 * Applies a finished app scan to the screen. It fills the adapter from owner.appList, swaps the
 * progress view for the list, and shows the app2sd_movetip text only when no apps are listed.
 */
package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class RefreshHandler extends Handler {
	final AppToSdFragment owner;
	
	RefreshHandler(AppToSdFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		owner.adapter.replaceItems(owner.appList);
		// The progress view is hidden before the list is shown.
		owner.progressBar.setVisibility(View.GONE);
		owner.listView.setVisibility(View.VISIBLE);
		if (owner.adapter.getCount() == 0) {
			owner.emptyView.setText(R.string.app2sd_movetip);
			owner.emptyView.setVisibility(View.VISIBLE);
		} else {
			owner.emptyView.setVisibility(View.GONE);
		}
	}
}
