/*
 * Pager adapter with five fixed tabs. titleIds and fragments share indices, so entry i of each
 * describes the same page.
 */
package com.tools.androidsystemcleaner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
	final MyActivity activity;
	final int[] titleIds = new int[] { R.string.title_process,
			R.string.title_fileclear, R.string.tools_cache, R.string.tools_clean, R.string.tools_app2sd };
	Fragment[] fragments;

	public TabsPagerAdapter(MyActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		// getCount uses titleIds.length, so both arrays must stay the same length, or getItem can
		// return null or go out of range.
		this.fragments = new Fragment[this.titleIds.length];
		// The fragments are built once here, and getItem returns the same instance on every call.
		this.fragments[0] = new ProcessFragment();
		this.fragments[1] = new FileClearFragment();
		this.fragments[2] = new CacheCleanerFragment();
		this.fragments[3] = new SystemClearFragment();
		this.fragments[4] = new AppToSdFragment();
	}

	@Override
	public final Fragment getItem(int index) {
		return this.fragments[index];
	}

	@Override
	public final int getCount() {
		return this.titleIds.length;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// The title is looked up from the activity's resources on each call.
		return this.activity.getString(this.titleIds[position]);
	}
}
