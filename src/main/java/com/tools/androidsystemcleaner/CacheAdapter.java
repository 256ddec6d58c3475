/*
 * Builds each cache row from scratch as a horizontal LinearLayout holding the package's icon, its
 * label and its formatted cache size. The spacing, the icon size and the label's layout params all
 * come from the owning CacheCleanerFragment, and the items are the PackageStats that CacheHandler
 * adds after each measurement.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row per package with cache: the app's icon, its label and its cache size.
 */
final class CacheAdapter extends ArrayAdapter {
	final CacheCleanerFragment owner;

	protected CacheAdapter(CacheCleanerFragment fragment, Context activity) {
		super(activity, android.R.layout.simple_list_item_1);
		owner = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Items must be PackageStats, so anything else added to this adapter would fail the cast.
		PackageStats stats = (PackageStats) getItem(position);
		Context activity = getContext();
		LinearLayout layout = new LinearLayout(activity);

		// 16 is Gravity.CENTER_VERTICAL.
		layout.setGravity(16);
		layout.setPadding(owner.spacing, owner.spacing, owner.spacing, owner.spacing);
		ImageView icon = new ImageView(activity);
		TextView label = new TextView(activity);
		label.setText(stats.packageName);
		// A package removed since it was measured throws NameNotFoundException, and the row then
		// keeps an empty icon and the package name set just above.
		try {
			ApplicationInfo info = owner.packageManager.getApplicationInfo(stats.packageName, 0);
			icon.setImageDrawable(info.loadIcon(owner.packageManager));
			label.setText(info.loadLabel(owner.packageManager));
		} catch (PackageManager.NameNotFoundException e) {
		}
		layout.addView(icon, owner.iconSize, owner.iconSize);
		label.setPadding(owner.spacing, 0, 0, 0);
		label.setTextColor(Color.WHITE);
		label.setTypeface(Typeface.defaultFromStyle(1));
		label.setTextSize(18.0F);
		layout.addView(label, owner.layoutParams);
		TextView size = new TextView(activity);
		// For example, 1536 bytes shows as "1.5 KB" and 3145728 as "3 MB", as CacheTest checks.
		size.setText(CacheCleanerFragment.formatSize(stats.cacheSize));
		layout.addView(size);
		return layout;
	}
}
