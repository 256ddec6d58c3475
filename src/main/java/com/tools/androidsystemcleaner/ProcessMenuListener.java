/*
 * Acts on the entry picked from a process row's long-press menu, by index. Entry 0 restarts the
 * package, or opens app details for categories 22 and 30 on SDK levels above 7. Entry 1 calls
 * AppUtils.manageApp, entry 2 launches the app, and entry 3 opens app details.
 */
package com.tools.androidsystemcleaner;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.tools.tools.AppUtils;

final class ProcessMenuListener implements DialogInterface.OnClickListener {
	final ProcessLongClickListener parent;
	private final ProcessItem item;

	ProcessMenuListener(ProcessLongClickListener listener, ProcessItem item) {
		this.parent = listener;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				if (Integer.parseInt(Build.VERSION.SDK) > 7
						&& (item.category == 22 || item.category == 30)) {
					AppUtils.openAppDetails(this.parent.handler.fragment.getActivity(), item.packageName);
				} else {
					this.parent.handler.fragment.activityManager
							.restartPackage(item.packageName);
					// Removing the row at once updates the list without waiting for a rescan.
					this.parent.handler.fragment.adapter.remove(item);
				}
				break;
			case 1:
				AppUtils.manageApp(this.parent.handler.fragment.getActivity(), item.packageName);
				break;
			case 2:
				// Picking this app's own package does nothing.
				if (!item.packageName.equals(this.parent.handler.fragment.getActivity().getPackageName())) {
					try {
						Intent intent = this.parent.handler.fragment.packageManager.getLaunchIntentForPackage(item.packageName);
						// getLaunchIntentForPackage returns null for a package with no launcher
						// activity. That case and any exception both show the same switchto_fail
						// toast.
						if (intent != null) {
							this.parent.handler.fragment.startActivity(intent);
						} else {
							Toast.makeText(
									this.parent.handler.fragment.getActivity(),
									this.parent.handler.fragment
											.getString(R.string.switchto_fail), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						Toast.makeText(
								this.parent.handler.fragment.getActivity(),
								this.parent.handler.fragment
										.getString(R.string.switchto_fail), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case 3:
				AppUtils.openAppDetails(this.parent.handler.fragment.getActivity(), item.packageName);
				break;
		}
	}
}
