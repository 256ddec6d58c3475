/*
 * Receives one PackageStats answer per requested package and fills the fragment's packages list
 * and totalBytes. Failed answers and packages with no cache are dropped. For example, caches of
 * 1536, 0 and 3145728 bytes give two rows and a total of 1536 + 3145728 = 3147264. Only the answer
 * that names lastPackageName releases the latch.
 */
package com.tools.androidsystemcleaner;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.concurrent.CountDownLatch;

/**
 * Takes one package's sizes. A package with cache is listed and its cache added to the total; the
 * answer for the last package ends the wait in measurePackageSizes.
 */
final class PackageStatsObserver extends IPackageStatsObserver.Stub {
	final CacheCleanerFragment fragment;
	private final String lastPackageName;
	private final CountDownLatch latch;

	PackageStatsObserver(CacheCleanerFragment fragment, String lastPackageName, CountDownLatch latch) {
		this.fragment = fragment;
		this.lastPackageName = lastPackageName;
		this.latch = latch;
	}

	@Override
	public final void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
		if (!succeeded) {
			return;
		}
		if (stats.cacheSize > 0) {
			fragment.packages.add(stats);
			fragment.totalBytes += stats.cacheSize;
		}
		if (stats.packageName.equals(lastPackageName)) {
			latch.countDown();
		}
	}
}
