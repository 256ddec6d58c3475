/*
 * Snapshots one installed application for the list, with its icon and label loaded through the
 * fragment's package manager, its package name and a readable size.
 */
package com.tools.androidsystemcleaner;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;

public final class AppItem {
	Drawable icon;
	String label;
	String packageName;
	String size;
	final AppToSdFragment owner;

	public AppItem(AppToSdFragment owner, ApplicationInfo applicationInfo) {
		this.owner=owner;
		this.icon = applicationInfo.loadIcon(this.owner.packageManager);
		this.label = applicationInfo.loadLabel(this.owner.packageManager)
				.toString();
		this.packageName = applicationInfo.packageName;
		// The size is FileInputStream.available() on the file at sourceDir, passed through
		// CacheCleanerFragment.formatSize. If opening or reading the file fails, size stays null.
		try (FileInputStream apk = new FileInputStream(new File(applicationInfo.sourceDir))) {
			this.size = CacheCleanerFragment
					.formatSize(apk.available());
		} catch (Exception e) {
		}
	}
}
