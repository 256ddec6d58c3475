/*
 * Builds system intents for one package and starts them from the given context. The package
 * travels as a "package:" URI, which the details screen and the uninstall screen read.
 */
package com.tools.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system's screens for one installed app.
 */
public final class AppUtils {
	public static void openAppDetails(Context context, String packageName) {
		context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", packageName, null)));
	}

	/**
	 * ACTION_DELETE with the package URI opens the system's uninstall prompt; it does not remove
	 * the app by itself.
	 */
	public static void uninstallApp(Context context, String packageName) {
		context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null)));
	}

	/** The system lists all installed applications; packageName is not part of that screen. */
	public static void manageApp(Context context, String packageName) {
		context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
	}
}
