/*
 * Sorts the installed packages into static categories that init fills from the PackageManager and
 * the rest of the app reads. Each init first clears all four collections, so a second call
 * replaces their contents instead of adding to them.
 */
package com.tools.tools;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Package categories that ProcessItem reads, filled by init from the installed packages.
 */
public final class PackageLists {
	/** Packages that provide an app widget, mapped to that widget's label. */
	public static final Map<String, String> namedPackages = new HashMap<String, String>();
	/** Widget packages that are system apps. */
	public static final Set<String> protectedPackages = new HashSet<String>();
	/** Installed apps that are not system apps. */
	public static final Set<String> killablePackages = new HashSet<String>();
	/** Home-screen (launcher) apps. */
	public static final Set<String> ignoredPackages = new HashSet<String>();

	public static void init(PackageManager pm) {
		namedPackages.clear();
		protectedPackages.clear();
		killablePackages.clear();
		ignoredPackages.clear();
		for (ApplicationInfo info : pm.getInstalledApplications(0)) {
			// A package is killable when its FLAG_SYSTEM bit is clear. This loop must run before
			// the widget loop, which reads killablePackages.
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				killablePackages.add(info.packageName);
			}
		}
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		for (ResolveInfo info : pm.queryIntentActivities(home, 0)) {
			ignoredPackages.add(info.activityInfo.packageName);
		}
		Intent widget = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		for (ResolveInfo info : pm.queryBroadcastReceivers(widget, 0)) {
			String packageName = info.activityInfo.packageName;
			// A package with several widget receivers keeps the label of the last one returned. A
			// system widget package goes into both namedPackages and protectedPackages; a user
			// widget package goes only into namedPackages, since it is already killable.
			namedPackages.put(packageName, info.loadLabel(pm).toString());
			if (!killablePackages.contains(packageName)) {
				protectedPackages.add(packageName);
			}
		}
	}
}
