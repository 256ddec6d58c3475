/*
 * Turns a tap in an app's action dialog into an action on that app's package, chosen by row index:
 * row 0 calls AppUtils.openAppDetails, row 1 starts the package's launch intent, row 2 calls
 * AppUtils.uninstallApp and row 3 dismisses the dialog. Any other index does nothing.
 */
package com.tools.androidsystemcleaner;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.tools.tools.AppUtils;

final class AppActionListener implements DialogInterface.OnClickListener {
	final AppToSdFragment owner;
	private final AppItem item;

	AppActionListener(AppToSdFragment fragment, AppItem item) {
		owner = fragment;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			AppUtils.openAppDetails(owner.getActivity(), this.item.packageName);
			break;
		case 1:
			try {
				// getLaunchIntentForPackage returns null for a package with no launch entry, so
				// such an app is silently not started. A failure while starting shows a short
				// toast instead.
				Intent intent = owner.packageManager
						.getLaunchIntentForPackage(this.item.packageName);
				if (intent != null) {
					owner.startActivity(intent);
				}
			} catch (Exception e) {
				Toast.makeText(owner.getActivity(),
						owner.getString(R.string.switchto_fail), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 2:
			AppUtils.uninstallApp(owner.getActivity(), this.item.packageName);
			break;
		case 3:
			dialog.dismiss();
		}
	}
}
