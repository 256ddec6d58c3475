/*
 * Frees storage as a chain of calls. Each completion raises fragment.storageStep and, while the
 * step is still inside sizes, calls method on the package manager again with args[0] set to the
 * next size. With five sizes and a first call that used sizes[0], completions one to four request
 * sizes[1] to sizes[4], and the fifth completion sends message 2.
 */
package com.tools.androidsystemcleaner;

import android.content.pm.IPackageDataObserver;

import java.lang.reflect.Method;

/**
 * Each answer from freeStorageAndNotify asks for the next size with the same args; after the last
 * size, message 2 tells CacheHandler that freeing is done.
 */
final class StorageObserver extends IPackageDataObserver.Stub {
	final CacheCleanerFragment fragment;
	private final Object[] args;
	private final long[] sizes;
	private final Method method;

	StorageObserver(CacheCleanerFragment fragment, Object[] args, long[] sizes, Method method) {
		this.fragment = fragment;
		this.args = args;
		this.sizes = sizes;
		this.method = method;
	}

	@Override
	public final void onRemoveCompleted(String packageName, boolean succeeded) {
		fragment.storageStep++;
		if (fragment.storageStep < sizes.length) {
			args[0] = Long.valueOf(sizes[fragment.storageStep]);
			try {
				method.invoke(fragment.packageManager, args);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			fragment.handler.sendEmptyMessage(2);
		}
	}
}
