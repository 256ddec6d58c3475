/*
 * Tests the file-clear tab: its five category rows built from media-store rows, the SQL selection
 * for extensions, the deep scan that walks external storage and saves what it finds in the
 * fragment's database, the return of the scan button when no storage is mounted, and opening a
 * category to delete a file. openFileClear waits until the last category has its file list and the
 * list view is enabled.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class FileClearTest extends AppFixture {
    private FileClearFragment fragment;

    private void openFileClear() throws Exception {
        start();
        tab(1);
        fragment = (FileClearFragment) page(1);
        waitFor(() -> item(4).files != null && fragment.listView.isEnabled());
    }

    private ListItem item(int position) {
        return (ListItem) fragment.adapter.getItem(position);
    }

    private String text(int position) {
        View row = fragment.adapter.getView(position, null, fragment.listView);
        // textView2 holds each category's summary text.
        return ((TextView) row.findViewById(R.id.textView2)).getText().toString();
    }

    @Test
    public void categoriesComeFromMediaStoreWithCountAndSize() throws Exception {
        media("Movies/", "clip.mp4", 5120);
        media("Music/", "song.mp3", 204800);
        media("Music/", "ring.mp3", 51200);
        media("Download/", "backup.pdf", 11 * 1048576);
        // A zero-byte archive still counts as one file. The Music row counts only the 200 KB song.
        media("Download/", "old.zip", 0);
        openFileClear();
        assertEquals("(1) files, 5 KB", text(0));
        assertEquals("(1) files, 200 KB", text(1));
        assertEquals("(1) files, 11 MB", text(2));
        assertEquals("Archives (1) can be cleared", text(3));
        assertEquals("No apk files found", text(4));
    }

    @Test
    public void buildExtensionSelectionMatchesAnySuffix() {
        assertEquals("(_data like '%.rar' or _data like '%.zip')",
                FileClearFragment.buildExtensionSelection(new String[] {".rar", ".zip"}));
        assertEquals("(_data like '%.apk')", FileClearFragment.buildExtensionSelection(new String[] {".apk"}));
    }

    @Test
    public void deepScanSavesStorageAndCategoriesReadTheList() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        // The clip and the rar archive exist on disk but not in the media store, so only the deep
        // scan finds them; Empty adds a directory that holds no files.
        File clip = file(new File(root, "Camera/clip.3gp"), 3000);
        file(new File(root, "Download/pack.rar"), 2048);
        new File(root, "Empty").mkdirs();
        media("Movies/", "film.mp4", 5120);
        openFileClear();
        // Before the scan, category 0 holds only film.mp4 from the media store.
        assertEquals(1, item(0).fileCount);
        click(MyActivity.fileClearBar, R.id.button6);
        waitFor(() -> item(0).fileCount == 2 && item(3).fileCount == 1 && fragment.listView.isEnabled());
        assertEquals(clip, item(0).files.get(0));
        // After the scan, category 0 lists clip.3gp first, and its size is 3000 + 5120 = 8120
        // bytes.
        assertEquals(3000 + 5120, item(0).size);
        SQLiteDatabase db = fragment.openDatabase();
        try (Cursor rows = db.rawQuery("SELECT _size FROM LIST WHERE _data = ?",
                new String[] {new File(root, "Empty").getAbsolutePath()})) {
            assertTrue(rows.moveToFirst());
            // The directory's row is saved with a size of -1, while file rows keep their byte
            // length.
            assertEquals(-1, rows.getLong(0));
        }
        try (Cursor rows = db.rawQuery("SELECT _size FROM LIST WHERE _data = ?", new String[] {clip.getAbsolutePath()})) {
            assertTrue(rows.moveToFirst());
            assertEquals(3000, rows.getLong(0));
        }
        // A list saved before the last boot is dropped, and the media store is read again.
        db.execSQL("UPDATE CVersion SET _time = ? WHERE _id = 0", new Object[] {System.currentTimeMillis() - 1000000000000L});
        // The test closes its database handle before startScan reads the database again.
        db.close();
        fragment.startScan();
        waitFor(() -> item(0).fileCount == 1 && fragment.listView.isEnabled());
        assertEquals(-1L, fragment.lastScanTime);
    }

    @Test
    public void scanWithoutStorageGivesTheScanButtonBack() throws Exception {
        openFileClear();
        // This test sets no external storage state; the wait passes once the scan button is shown
        // and enabled again and the progress bar is hidden.
        click(MyActivity.fileClearBar, R.id.button6);
        View scan = MyActivity.fileClearBar.findViewById(R.id.button6);
        waitFor(() -> scan.getVisibility() == View.VISIBLE && scan.isEnabled()
                && fragment.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void categoryOpensItsFilesToDeleteAndBackRefreshesSize() throws Exception {
        File clip = media("Movies/", "clip.mp4", 5120);
        openFileClear();
        tap(fragment.listView, 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 1 of the content view holds the opened file list, and its first child is the
        // ListView.
        ListView files = (ListView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals(1, files.getAdapter().getCount());
        TextView row = (TextView) files.getAdapter().getView(0, null, files);
        assertEquals(clip.getName() + "  5 KB", row.getText().toString());
        tap(files, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing the positive button deletes the file and removes its row.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        assertEquals(0, files.getAdapter().getCount());
        activity.onBackPressed();
        // Back removes the file list, and FileListFragment.onDestroyView recounts the category to
        // 0 bytes in 0 files.
        assertEquals(1, content.getChildCount());
        assertEquals(0L, item(0).size);
        assertEquals(0, item(0).fileCount);
    }
}
