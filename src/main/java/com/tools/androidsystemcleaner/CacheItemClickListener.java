/*
 * Opens the system's details screen for the package in the tapped row. The list position is used
 * directly as the adapter index.
 */
package com.tools.androidsystemcleaner;

import android.content.pm.PackageStats;
import android.view.View;
import android.widget.AdapterView;

import com.tools.tools.AppUtils;

final class CacheItemClickListener implements AdapterView.OnItemClickListener {
	final CacheCleanerFragment fragment;

	CacheItemClickListener(CacheCleanerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		PackageStats stats = (PackageStats) fragment.adapter.getItem(position);
		AppUtils.openAppDetails(fragment.getActivity(), stats.packageName);
	}
}
