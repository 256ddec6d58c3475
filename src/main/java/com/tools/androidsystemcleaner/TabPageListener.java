/*
 * Page-change listener for the main tabs that shows only the bottom bar of the selected page, in
 * the page order of TabsPagerAdapter. Page 0 shows the process bar, 1 the file clear bar, 2 the
 * cache cleaner buttons, 3 the system clear buttons, and page 4 shows none. Scroll callbacks are
 * ignored.
 */
package com.tools.androidsystemcleaner;

import android.support.v4.view.ViewPager;
import android.view.View;

final class TabPageListener implements ViewPager.OnPageChangeListener {
	final MyActivity activity;

	TabPageListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		switch (position) {
			case 0:
				MyActivity.processBar.setVisibility(View.VISIBLE);
				MyActivity.cacheCleanerButtons.setVisibility(View.GONE);
				MyActivity.systemClearButtons.setVisibility(View.GONE);
				// Every case sets all four bars, so the result does not depend on which page was
				// shown before.
				MyActivity.fileClearBar.setVisibility(View.GONE);
				break;
			case 1:
				MyActivity.processBar.setVisibility(View.GONE);
				MyActivity.cacheCleanerButtons.setVisibility(View.GONE);
				MyActivity.systemClearButtons.setVisibility(View.GONE);
				MyActivity.fileClearBar.setVisibility(View.VISIBLE);
				break;
			case 2:
				MyActivity.processBar.setVisibility(View.GONE);
				MyActivity.cacheCleanerButtons.setVisibility(View.VISIBLE);
				MyActivity.systemClearButtons.setVisibility(View.GONE);
				MyActivity.fileClearBar.setVisibility(View.GONE);
				break;
			case 3:
				MyActivity.processBar.setVisibility(View.GONE);
				MyActivity.cacheCleanerButtons.setVisibility(View.GONE);
				MyActivity.systemClearButtons.setVisibility(View.VISIBLE);
				MyActivity.fileClearBar.setVisibility(View.GONE);
				break;
			// The fifth page, AppToSdFragment, has none of these bars.
			case 4:
				MyActivity.processBar.setVisibility(View.GONE);
				MyActivity.cacheCleanerButtons.setVisibility(View.GONE);
				MyActivity.systemClearButtons.setVisibility(View.GONE);
				MyActivity.fileClearBar.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
