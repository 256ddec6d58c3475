/*
 * Tests the cache tab against a shadowed PackageManager whose freeStorageAndNotify records every
 * requested size. It checks which packages are listed with what cache, the chain of frees and the
 * measurement that follows it, the toast shown when nothing can be freed, refresh and row taps,
 * and formatSize's switch from kilobytes to megabytes.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ApplicationPackageManager;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = CacheTest.SystemStorage.class)
public class CacheTest extends AppFixture {
    private CacheCleanerFragment fragment;

    private void showCacheTab(int rows) throws Exception {
        // sizes is static and shared by every test, so it is emptied before each tab opens.
        SystemStorage.sizes.clear();
        start();
        tab(2);
        fragment = (CacheCleanerFragment) page(2);
        // Only message 1 enables the button again, so this waits for a finished measurement with
        // the expected number of rows.
        waitFor(() -> fragment.adapter.getCount() == rows && fragment.button.isEnabled());
    }

    private String rowText(int position, int child) {
        ViewGroup row = (ViewGroup) fragment.adapter.getView(position, null, fragment.listView);
        return ((TextView) row.getChildAt(child)).getText().toString();
    }

    @Test
    public void listsPackagesWithCacheAndTheirSizes() throws Exception {
        install("org.sample.notes", "Notes", 0, 1536);
        install("org.sample.sync", "Sync", 0, 0);
        install("org.sample.maps", "Maps", 0, 3145728);
        // Sync has a cache of 0 and is left out, which leaves two rows; in each row, child 1 is
        // the label and child 2 is the size.
        showCacheTab(2);
        assertEquals("Notes", rowText(0, 1));
        assertEquals("1.5 KB", rowText(0, 2));
        assertEquals("Maps", rowText(1, 1));
        assertEquals("3 MB", rowText(1, 2));
    }

    @Test
    public void cleanAllFreesEverySizeThenMeasuresAgain() throws Exception {
        install("org.sample.notes", "Notes", 0, 1536);
        install("org.sample.maps", "Maps", 0, 3145728);
        showCacheTab(2);
        // Notes is changed to have no cache, so the measurement after freeing lists only Maps.
        install("org.sample.notes", "Notes", 0, 0);
        click(MyActivity.cacheCleanerButtons, R.id.button3);
        waitFor(() -> SystemStorage.sizes.size() == 5 && fragment.adapter.getCount() == 1);
        // Five requests are expected. The assertions pin the first three sizes and the last one;
        // the fourth is not checked.
        assertEquals(2147483647L, (long) SystemStorage.sizes.get(0));
        assertEquals(2147483647L * 20, (long) SystemStorage.sizes.get(1));
        assertEquals(2147483647L * 200, (long) SystemStorage.sizes.get(2));
        assertEquals(Long.MAX_VALUE, (long) SystemStorage.sizes.get(4));
        // Maps still reports its cache, because the shadow only records sizes, so the new total is
        // its 3145728 bytes.
        assertEquals(3145728L, fragment.totalBytes);
    }

    @Test
    public void cleanAllWithNothingToCleanTellsTheUser() throws Exception {
        install("org.sample.notes", "Notes", 0, 0);
        showCacheTab(0);
        click(MyActivity.cacheCleanerButtons, R.id.button3);
        assertEquals(activity.getString(R.string.cache_empty), ShadowToast.getTextOfLatestToast());
        // With no package holding cache, the toast appears and the system is never asked to free
        // anything.
        assertTrue(SystemStorage.sizes.isEmpty());
    }

    @Test
    public void refreshMeasuresAgainAndRowOpensDetails() throws Exception {
        install("org.sample.notes", "Notes", 0, 1536);
        install("org.sample.maps", "Maps", 0, 3145728);
        showCacheTab(2);
        // The first total is 1536 + 3145728 = 3147264. After Notes grows to 4096 and refresh runs,
        // the total becomes 3149824.
        assertEquals(1536L + 3145728L, fragment.totalBytes);
        install("org.sample.notes", "Notes", 0, 4096);
        click(MyActivity.cacheCleanerButtons, R.id.button4);
        waitFor(() -> fragment.button.isEnabled() && rowText(0, 2).equals("4 KB"));
        assertEquals(4096L + 3145728L, fragment.totalBytes);
        tap(fragment.listView, 1);
        Intent details = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("org.sample.maps", details.getData().getSchemeSpecificPart());
    }

    @Test
    public void formatSizeSwitchesToMegabytesAbove1024Kilobytes() {
        assertEquals("1.5 KB", CacheCleanerFragment.formatSize(1536));
        // 1048576 bytes still shows as 1024 KB; only larger sizes switch to MB, for example
        // 3145728 as 3 MB.
        assertEquals("1024 KB", CacheCleanerFragment.formatSize(1048576));
        assertEquals("3 MB", CacheCleanerFragment.formatSize(3145728));
    }

    /** The system's side of freeStorageAndNotify: it answers each request on the main thread. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class SystemStorage extends ShadowApplicationPackageManager {
        static final List<Long> sizes = new ArrayList<>();

        @Implementation
        protected void freeStorageAndNotify(long size, IPackageDataObserver observer) {
            sizes.add(size);
            // The answer is posted rather than given at once, so each next request in the
            // StorageObserver chain waits until the test idles the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    observer.onRemoveCompleted(null, true);
                } catch (RemoteException e) {
                    throw new AssertionError(e);
                }
            });
        }
    }
}
