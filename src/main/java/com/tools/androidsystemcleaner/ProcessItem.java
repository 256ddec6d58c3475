/*
 * Describes one running process for the process list. The constructor sorts it into a display
 * category and a default checked state, based on its package name and importance, using the
 * PackageLists tables of named, protected, killable and ignored packages. The app's own package
 * keeps category -1 and stays unchecked. summary starts as the process_count string.
 */
package com.tools.androidsystemcleaner;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.tools.tools.PackageLists;

public final class ProcessItem {
	String summary;
	int category;
	String packageName;
	Drawable icon;
	String label;
	int pid;
	boolean checked;
	int importance;
	final ProcessFragment owner;

	public ProcessItem(ProcessFragment fragment, ActivityManager.RunningAppProcessInfo processInfo,
			String packageName) {
		owner = fragment;

		summary = owner.getString(R.string.process_count);

		this.category = -1;
		this.packageName = packageName;
		this.importance = processInfo.importance;
		this.pid = processInfo.pid;
		ApplicationInfo info = null;
		try {
			info = owner.packageManager.getApplicationInfo(
					packageName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// A package that cannot be resolved keeps no icon and the "Unkown" label.
		if (info != null) {
			this.icon = info.loadIcon(owner.packageManager);
			this.label = info.loadLabel(owner.packageManager).toString();
		}
		if (this.label == null) {
			this.label = "Unkown";
		}

		if (!this.packageName.equals(owner.getActivity()
				.getPackageName())) {
			if (PackageLists.namedPackages
					.containsKey(this.packageName)) {
				// For named packages, importance 300 gives category 22, a protected package gives
				// 23, and anything else gives 20 with the box pre-checked. The label is then
				// replaced by the name from the table.
				if (this.importance == 300) {
					this.category = 22;
				} else {
					if (PackageLists.protectedPackages
							.contains(this.packageName)) {
						this.category = 23;
					} else {
						this.category = 20;
						this.checked = true;
					}
				}
				this.label = ((String) PackageLists.namedPackages
						.get(this.packageName));
			} else {
				if (!PackageLists.killablePackages
						.contains(this.packageName)) {
					this.category = 0;
				} else {
					if (PackageLists.ignoredPackages
							.contains(this.packageName)) {
						this.category = 10;
					} else {
						// For example, a killable, non-ignored package with importance 300 on SDK
						// "8" gets category 30 and stays unchecked. Importance 400 or 500 keeps
						// category -1 but checks the box. Any other importance leaves it at -1 and
						// unchecked.
						switch (this.importance) {
						case 300:
							this.category = 30;
							if (Integer.parseInt(Build.VERSION.SDK) > 7) {
								this.checked = false;
							} else {
								this.checked = true;
							}
							break;
						case 400:
						case 500:
							this.checked = true;
							break;
						}
					}
				}
			}
		}
	}
}
