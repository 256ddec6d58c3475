/*
 * Needs a new object for each measurement, because a Java Thread can be started only once.
 */
package com.tools.androidsystemcleaner;

final class CacheThread extends Thread {
	final CacheCleanerFragment fragment;

	CacheThread(CacheCleanerFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Measures off the main thread, then message 1 tells CacheHandler to show the packages.
	 */
	@Override
	public final void run() {
		fragment.measurePackageSizes();
		fragment.handler.sendEmptyMessage(1);
	}
}
