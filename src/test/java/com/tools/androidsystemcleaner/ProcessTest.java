/*
 * Robolectric tests of the process list on page 0. The AppFixture helpers install packages and run
 * processes with a given importance, then start() opens the activity and the fragment's adapter
 * scans them. The tests check each row's label, colour, check state and summary, what a tap and
 * the long-press menu do, and the kill and refresh buttons. The helpers build a fresh row view
 * through getView with no view to reuse and read it by child index: 0 is the icon, 1 a layout
 * holding label and summary, 2 the check image.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProcessTest extends AppFixture {
    private ProcessFragment fragment;

    private void startWithProcesses(int count) throws Exception {
        start();
        fragment = (ProcessFragment) page(0);
        // Also waits for the first summary to begin with CPU, so the rows carry their readings
        // before a test inspects them.
        waitFor(() -> fragment.adapter.getCount() == count && row(0).summary.startsWith("CPU"));
    }

    /** Installs Notes and Sync, and runs Notes. */
    private void runNotes() {
        install("org.sample.notes", "Notes", 0, -1);
        install("org.sample.sync", "Sync", 0, -1);
        // 400 is IMPORTANCE_BACKGROUND of ActivityManager.RunningAppProcessInfo. Sync is installed
        // but left for each test to run, because some tests run it before the scan and some after.
        run("org.sample.notes", 400);
    }

    private ProcessItem row(int position) {
        return (ProcessItem) fragment.adapter.getItem(position);
    }

    /**
     * Gives -1 when no row has the package; tests use this to assert that a row was removed.
     */
    private int position(String packageName) {
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            if (row(i).packageName.equals(packageName)) {
                return i;
            }
        }
        return -1;
    }

    /** The label's colour and the check image of the row as the list shows it. */
    private int labelColor(int position) {
        LinearLayout view = (LinearLayout) fragment.adapter.getView(position, null, fragment.listView);
        return ((TextView) ((LinearLayout) view.getChildAt(1)).getChildAt(0)).getCurrentTextColor();
    }

    private int checkImage(int position) {
        LinearLayout view = (LinearLayout) fragment.adapter.getView(position, null, fragment.listView);
        return shadowOf(((ImageView) view.getChildAt(2)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Registers an APPWIDGET_UPDATE receiver in the package, so the scan sees the package as a
     * widget provider; the receiver's label is the one the row must show.
     */
    private void widget(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Widget";
        info.activityInfo.nonLocalizedLabel = label;
        shadowOf(pm).addResolveInfoForIntent(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), info);
    }

    @Test
    public void listShowsEachProcessWithItsReadings() throws Exception {
        runNotes();
        startWithProcesses(1);
        LinearLayout view = (LinearLayout) fragment.adapter.getView(0, null, fragment.listView);
        assertTrue(((ImageView) view.getChildAt(0)).getDrawable() != null);
        TextView label = (TextView) ((LinearLayout) view.getChildAt(1)).getChildAt(0);
        TextView summary = (TextView) ((LinearLayout) view.getChildAt(1)).getChildAt(1);
        assertEquals("Notes", label.getText().toString());
        assertEquals(Color.GREEN, label.getCurrentTextColor());
        assertEquals(R.drawable.checkbox_on, checkImage(0));
        assertTrue(summary.getText().toString(), summary.getText().toString().matches("CPU [0-9.]+%, Mem [1-9][0-9,]*KB"));
    }

    @Test
    public void categoriesGiveColourAndCheckState() throws Exception {
        install("org.sample.notes", "Notes", 0, -1);
        install("org.sample.idle", "Idle", 0, -1);
        install("org.sample.sync", "Sync", 0, -1);
        install("org.sample.home", "Home", 0, -1);
        install("org.sample.system", "System", ApplicationInfo.FLAG_SYSTEM, -1);
        install("org.sample.clock", "Clock", 0, -1);
        install("org.sample.weather", "Weather", ApplicationInfo.FLAG_SYSTEM, -1);
        install("org.sample.music", "Music", 0, -1);
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "org.sample.home";
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        widget("org.sample.clock", "Clock widget");
        widget("org.sample.weather", "Weather widget");
        widget("org.sample.music", "Music widget");
        // org.sample.gone is run without being installed, so the scan finds no label for it.
        String[] packages = {"org.sample.notes", "org.sample.idle", "org.sample.sync", "org.sample.home",
                "org.sample.system", "org.sample.clock", "org.sample.weather", "org.sample.music", "org.sample.gone"};
        // Importance per package, in the same order: 100 is foreground, 300 service, 400
        // background.
        int[] importance = {400, 100, 300, 400, 400, 400, 400, 300, 400};
        for (int i = 0; i < packages.length; i++) {
            run(packages[i], importance[i]);
        }
        startWithProcesses(packages.length);
        // Expected results in package order. A plain background app is -1, checked and green
        // (Notes); the foreground Idle is -1 but unchecked; the home package is 10 and white; a
        // system app or an uninstalled one is 0 and grey. Widget packages are cyan: 20 for Clock,
        // 23 for the system app Weather, 22 for Music running as a service. A service without a
        // widget is 30 and magenta. Only Notes and Clock start checked.
        int[] categories = {-1, -1, 30, 10, 0, 20, 23, 22, 0};
        boolean[] checked = {true, false, false, false, false, true, false, false, false};
        int[] colours = {Color.GREEN, Color.GREEN, Color.MAGENTA, Color.WHITE, Color.GRAY, Color.CYAN, Color.CYAN, Color.CYAN, Color.GRAY};
        for (int i = 0; i < packages.length; i++) {
            int p = position(packages[i]);
            assertEquals(packages[i], categories[i], row(p).category);
            assertEquals(packages[i], checked[i], row(p).checked);
            assertEquals(packages[i], colours[i], labelColor(p));
        }
        // A widget provider's row shows the receiver's label instead of the app's; a package with
        // no install shows the fixed text Unkown.
        assertEquals("Clock widget", row(position("org.sample.clock")).label);
        assertEquals("Unkown", row(position("org.sample.gone")).label);
    }

    @Test
    public void tapTogglesCheckOrOpensDetails() throws Exception {
        runNotes();
        run("org.sample.sync", 300);
        startWithProcesses(2);
        // Notes is category -1 and checked, so a tap unchecks it and starts nothing. Sync runs as
        // a service (category 30), so a tap on it opens its application details page.
        int notes = position("org.sample.notes");
        tap(fragment.listView, notes);
        assertEquals(R.drawable.checkbox_off, checkImage(notes));
        assertEquals(null, started());
        tap(fragment.listView, position("org.sample.sync"));
        Intent details = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("org.sample.sync", details.getData().getSchemeSpecificPart());
    }

    @Test
    public void killRestartsCheckedPackagesAndRescans() throws Exception {
        runNotes();
        run("org.sample.sync", 300);
        startWithProcesses(2);
        // Drops Notes from the running list before the kill, so the rescan that follows finds only
        // Sync.
        processes.remove(0);
        shadowOf(am).setProcesses(processes);
        // button1 kills the checked packages. Only Notes is checked, and the shadow records it as
        // the last package passed to killBackgroundProcesses.
        click(MyActivity.processBar, R.id.button1);
        assertEquals("org.sample.notes", shadowOf(am).getBackgroundPackage());
        // The row is gone at once, before the rescan behind the progress dialog finishes.
        assertEquals(-1, position("org.sample.notes"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, fragment.adapter.getCount());
    }

    @Test
    public void refreshRescansWithWaitDialog() throws Exception {
        runNotes();
        startWithProcesses(1);
        // Sync starts running only after the first scan, so a count of 2 can come only from the
        // rescan that button2 triggers.
        run("org.sample.sync", 300);
        click(MyActivity.processBar, R.id.button2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor(() -> fragment.adapter.getCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Long-presses the row, which must report the press as handled, then picks the item from the
     * menu dialog; idling the main looper runs whatever the choice posts.
     */
    private void menu(String packageName, int item) {
        ListView list = fragment.listView;
        int position = position(packageName);
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, position, position));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void longPressMenuKillsManagesSwitchesAndShowsDetails() throws Exception {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "org.sample.sync";
        launcher.activityInfo.name = "org.sample.sync.Main";
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("org.sample.sync"), launcher);
        runNotes();
        run("org.sample.sync", 300);
        startWithProcesses(2);
        // No launcher activity is registered for Notes, so item 2 fails with a toast. Sync has
        // one, so the same item starts org.sample.sync.Main.
        menu("org.sample.notes", 2);
        assertEquals(activity.getString(R.string.switchto_fail), ShadowToast.getTextOfLatestToast());
        menu("org.sample.sync", 2);
        assertEquals("org.sample.sync.Main", started().getComponent().getClassName());
        // Item 1 opens the manage-applications settings, and item 3 opens the package's details
        // page.
        menu("org.sample.notes", 1);
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, started().getAction());
        menu("org.sample.notes", 3);
        assertEquals("org.sample.notes", started().getData().getSchemeSpecificPart());
        // Item 0 acts as a tap does: on Sync (category 30) it opens details, and on Notes it kills
        // the package and removes its row.
        menu("org.sample.sync", 0);
        assertEquals("org.sample.sync", started().getData().getSchemeSpecificPart());
        menu("org.sample.notes", 0);
        assertEquals("org.sample.notes", shadowOf(am).getBackgroundPackage());
        assertFalse(position("org.sample.notes") >= 0);
    }
}
