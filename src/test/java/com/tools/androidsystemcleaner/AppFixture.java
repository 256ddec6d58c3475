/*
 * Base class for the Robolectric tests. It holds the application, its PackageManager and its
 * ActivityManager, and offers helpers that set up the shadowed device (installed packages, running
 * processes, media files) and that drive the UI as a user would. The UI helpers idle the main
 * looper after each action, so posted messages and click results are handled before a test checks
 * them. waitFor also gives the app's background threads time to finish.
 */
package com.tools.androidsystemcleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device the app runs on in the tests, and the user's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final PackageManager pm = app.getPackageManager();
    protected final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    /**
     * Kept across calls to run, so each new process is added to the ones already set on the
     * shadow.
     */
    protected final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
    protected MyActivity activity;

    /** Installs an app with the given ApplicationInfo flags; a cache size of 0 or more gives it stats. */
    protected PackageInfo install(String packageName, String label, int flags, long cacheSize) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_INSTALLED is always added, so callers pass only extra flags such as FLAG_SYSTEM.
        info.applicationInfo.flags = flags | ApplicationInfo.FLAG_INSTALLED;
        // A negative cacheSize installs the package without stats. CacheTest calls install again
        // with the same name and a new size to change what the next measurement sees.
        if (cacheSize < 0) {
            shadowOf(pm).installPackage(info);
        } else {
            PackageStats stats = new PackageStats(packageName);
            stats.cacheSize = cacheSize;
            shadowOf(pm).addPackage(info, stats);
        }
        return info;
    }

    /** Runs a process of the package; its pid is this JVM's, so /proc has readings for it. */
    protected void run(String packageName, int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                packageName, (int) ProcessHandle.current().pid(), new String[] {packageName});
        info.importance = importance;
        processes.add(info);
        shadowOf(am).setProcesses(processes);
    }

    protected static File file(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            // setLength makes the file exactly size bytes long without writing any data, so
            // File.length reports that size.
            data.setLength(size);
        }
        return file;
    }

    /** A file that the media store knows, with that size on disk. */
    protected File media(String dir, String name, long size) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("relative_path", dir);
        values.put("_size", size);
        // The media store chooses the file's path, so the path is read back from the new row's
        // _data column and a real file of the same size is created there.
        Uri uri = app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        try (Cursor cursor = app.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
            cursor.moveToFirst();
            return file(new File(cursor.getString(0)), size);
        }
    }

    protected MyActivity start() {
        activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        return activity;
    }

    /** Runs the main looper until the condition holds, while the app's threads work. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Makes up to 500 rounds of a looper idle plus a 10 ms sleep, about five seconds, before
        // the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Clicks the tab strip's child at position, which selects that pager page.
     */
    protected void tab(int position) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Object page(int position) {
        return ((TabsPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter()).getItem(position);
    }

    protected static void tap(ListView list, int position) {
        // The position also serves as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View bar, int buttonId) {
        bar.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent started() {
        // Robolectric returns and removes the next started intent, so each call sees a newer one,
        // and it returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
