/*
 * Tests the app-to-SD tab against the app's own package. It checks which installed apps are
 * listed, how a row shows name and size, when the empty view shows the move tip, and which system
 * screens a tap and the long-press menu start. Each test opens the tab through the real activity
 * and waits until the progress bar is gone.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AppToSdTest extends AppFixture {
    private AppToSdFragment fragment;

    private void openAppToSd() throws Exception {
        // Notes is installed without stats; the tests still expect only the app's own package,
        // labelled "System Cleaner", as a row.
        install("org.sample.notes", "Notes", 0, -1);
        start();
        tab(4);
        fragment = (AppToSdFragment) page(4);
        waitFor(() -> fragment.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void listsMovableUserAppsWithNameAndSize() throws Exception {
        openAppToSd();
        assertEquals(1, fragment.adapter.getCount());
        View row = fragment.adapter.getView(0, null, fragment.listView);
        assertEquals("System Cleaner", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The expected size is the length of the app's own APK file, formatted by
        // CacheCleanerFragment.formatSize.
        assertEquals(CacheCleanerFragment.formatSize(new java.io.File(app.getApplicationInfo().sourceDir).length()),
                ((TextView) row.findViewById(R.id.size)).getText().toString());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
    }

    @Test
    public void systemAndExternalAppsAreLeftOutWithTheMoveTip() throws Exception {
        ApplicationInfo own = shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        int flags = own.flags;
        int[] leftOut = {ApplicationInfo.FLAG_SYSTEM, ApplicationInfo.FLAG_EXTERNAL_STORAGE};
        for (int flag : leftOut) {
            // Each round starts again from the saved flags, so only one of the two flags is set at
            // a time, and the tab is reopened so the new flags are read.
            own.flags = flags | flag;
            openAppToSd();
            assertEquals(0, fragment.adapter.getCount());
            assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
            assertEquals(activity.getString(R.string.app2sd_movetip), fragment.emptyView.getText().toString());
        }
    }

    private Intent menu(int item) {
        // The long-press listener is called directly for row 0 and must return true for the menu
        // dialog to be the latest one.
        assertTrue(fragment.listView.getOnItemLongClickListener().onItemLongClick(fragment.listView, null, 0, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return started();
    }

    @Test
    public void tapAndLongPressMenuReachTheSystemScreens() throws Exception {
        openAppToSd();
        tap(fragment.listView, 0);
        Intent details = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(app.getPackageName(), details.getData().getSchemeSpecificPart());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, menu(0).getAction());
        // The second menu item starts MyActivity itself rather than a system screen, and the
        // fourth item starts nothing.
        assertEquals(MyActivity.class.getName(), menu(1).getComponent().getClassName());
        Intent uninstall = menu(2);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(app.getPackageName(), uninstall.getData().getSchemeSpecificPart());
        assertEquals(null, menu(3));
    }
}
