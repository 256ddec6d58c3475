/*
 * Fragment whose list is backed by a CacheAdapter, with two package-manager operations reached
 * through reflection: requesting size info for every installed package, and calling
 * freeStorageAndNotify. Each resume calls refresh, which sends message 0 to the CacheHandler and
 * starts a new CacheThread. The handler also gets message -2 when totalBytes is zero. Views, the
 * package manager and the packages list are set up in onCreateView, so the other methods assume it
 * has already run.
 */
package com.tools.androidsystemcleaner;

import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class CacheCleanerFragment extends Fragment {
	LinearLayout rootView;
	int spacing;
	LinearLayout.LayoutParams layoutParams;
	int iconSize;
	PackageManager packageManager;
	List packages;
	CacheAdapter adapter;
	ListView listView;
	LinearLayout progressBar;
	Button button;
	long freeBytesStart = 0L;
	int counter = 0;
	Handler handler = new CacheHandler(this);

	Resources resources;
	public long totalBytes = 0L;
	public int pendingCount = 0;
	int storageStep = 0;
	public static DecimalFormat sizeFormat = new DecimalFormat(
			"#.##");

	/**
	 * Divides by 1024 once for KB, and a second time only when the result is above 1024. For
	 * example, 3,145,728 bytes gives 3072 KB and then "3 MB", while exactly 1,048,576 bytes stays
	 * "1024 KB" because the test is strictly greater. sizeFormat keeps at most two decimals.
	 */
	public static String formatSize(double bytes) {
		double size = bytes / 1024.0D;
		String unit = " KB";
		if (size > 1024.0D) {
			size /= 1024.0D;
			unit = " MB";
		}

		return sizeFormat.format(size) + unit;
	}

	@Override
	public final void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	/**
	 * Blocks the calling thread. It invokes getPackageSizeInfo for each installed package, each
	 * with a new PackageStatsObserver that gets the last package's name. It then waits on a
	 * one-count latch that only those observers hold, so it returns only once one of them counts
	 * it down. An empty package list makes list.get(-1) throw, and the catch only prints that.
	 */
	public final void measurePackageSizes() {
		try {
			this.packages.clear();
			final CountDownLatch latch = new CountDownLatch(1);
			Method method = this.packageManager.getClass().getMethod(
					"getPackageSizeInfo",
					new Class[] { String.class, IPackageStatsObserver.class });

			List list = this.packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_DISABLED_COMPONENTS);
			final String str = ((PackageInfo) list.get(list.size() - 1)).packageName;

			for (Iterator iter = list.iterator(); iter.hasNext();) {
				PackageInfo element = (PackageInfo) iter.next();
				method.invoke(this.packageManager, element.packageName,
						new PackageStatsObserver(this, str, latch));
			}

			latch.await();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When totalBytes is zero, no request is made and the handler gets message -2. Otherwise it
	 * resets storageStep and makes one call to freeStorageAndNotify with the first entry of
	 * storageSize. The StorageObserver gets the same args array, the full size list and the
	 * method. Any exception here is swallowed.
	 */
	public final void freeStorage() {
		try {
			if (this.totalBytes != 0) {
				this.storageStep = 0;
				StatFs stats = new StatFs(Environment.getDataDirectory()
						.getPath());
				long blockSize = stats.getBlockSize();

				// blockSize is a long, so the product is computed in long arithmetic. The result
				// is the data partition's block count times block size, minus one byte.
				long block = stats.getBlockCount() * blockSize - 1L;
				// Sizes to request from freeStorageAndNotify, smallest first
				final long[] storageSize = new long[] {
						Integer.MAX_VALUE,
						Integer.MAX_VALUE * 20L,
						Integer.MAX_VALUE * 200L, block,
						Long.MAX_VALUE };
				Method method = this.packageManager.getClass().getMethod(
						"freeStorageAndNotify",
						new Class[] { Long.TYPE, IPackageDataObserver.class });

				method.setAccessible(true);
				Object[] args = new Object[2];
				args[0] = Long.valueOf(storageSize[0]);
				args[1] = new StorageObserver(this, args, storageSize, method);
				method.invoke(this.packageManager, args);

			} else {
				this.handler.sendEmptyMessage(-2);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (LinearLayout) inflater.inflate(
				R.layout.cachecleaner_main, null);
		packageManager = getActivity().getPackageManager();
		adapter = new CacheAdapter(this, getActivity());
		progressBar = (LinearLayout) rootView
				.findViewById(R.id.progressBar);
		listView = (ListView) rootView.findViewById(R.id.list);
		listView.setAdapter(adapter);
		resources = getResources();
		iconSize = resources
				.getDimensionPixelSize(R.dimen.item_icon_size);
		spacing = resources
				.getDimensionPixelSize(R.dimen.space_size);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		this.packages = new ArrayList();
		listView.setOnItemClickListener(new CacheItemClickListener(this));
		// The action buttons live in MyActivity.cacheCleanerButtons, outside this fragment's own
		// layout, so that view must already exist when this runs.
		button = (Button) MyActivity.cacheCleanerButtons.findViewById(R.id.button3);
		button.setOnClickListener(new CacheButtonListener(this));
		((Button) MyActivity.cacheCleanerButtons.findViewById(R.id.button4))
				.setOnClickListener(new CacheButtonListener2(this));

		return rootView;
	}

	public final void refresh() {
		handler.sendEmptyMessage(0);
		new CacheThread(this).start();
	}
}
