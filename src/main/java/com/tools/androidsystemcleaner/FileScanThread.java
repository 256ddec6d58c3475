/*
 * Background scan for FileClearFragment. It posts message 0, checks whether the saved list in
 * FILEINFO is still current, runs five category queries through the fragment's collectFiles, then
 * posts message 1. By index, the categories are video extensions, audio over 102400 bytes (100
 * KB), any file over 10485760 bytes (10 MB), archives and apk files.
 */
package com.tools.androidsystemcleaner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.FileReader;

final class FileScanThread extends Thread {
    final FileClearFragment fragment;

    FileScanThread(FileClearFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.handler.sendEmptyMessage(0);
        SQLiteDatabase database = this.fragment.openDatabase();
        Cursor versionCursor = database.rawQuery("SELECT * FROM CVersion where _id == 0", null);
        versionCursor.moveToFirst();
        // Column 1 of CVersion is _time, the saved scan time in milliseconds comparable with
        // currentTimeMillis, or -1.
        this.fragment.lastScanTime = versionCursor.getLong(1);
        versionCursor.close();
        float uptime = 0.0F;
        if (this.fragment.lastScanTime != -1L)
        {
            // Turns the saved time into its age in seconds; a scan saved 90,000 ms ago gives 90.
            this.fragment.lastScanTime = ((System.currentTimeMillis() - (this.fragment.lastScanTime)) / 1000L);
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/uptime")))
            {
                // The first field of /proc/uptime is seconds since boot, and the cast drops the
                // fraction, so "5400.37 ..." gives 5400. An age of 90 then keeps the saved list,
                // while 7200 discards it. If reading fails, uptime stays 0 and any positive age
                // discards the list.
                uptime = (long)Float.parseFloat(reader.readLine().split("\\s+")[0]);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // a saved list older than the current boot is discarded
            if (uptime < this.fragment.lastScanTime)
                this.fragment.lastScanTime = -1L;
        }
        System.out.println("savetime/uptime: " + (this.fragment).lastScanTime + "/" + uptime);
        String[] selections = new String[5];
        selections[0] = FileClearFragment.buildExtensionSelection(this.fragment.extensions[0]);
        selections[1] = (FileClearFragment.buildExtensionSelection(this.fragment.extensions[1]) + " and _size > 102400");
        selections[2] = "_size > 10485760";
        selections[3] = FileClearFragment.buildExtensionSelection(this.fragment.extensions[3]);
        selections[4] = FileClearFragment.buildExtensionSelection(this.fragment.extensions[4]);
        // With no usable saved list, each selection queries MediaStore's external Files table
        // directly, sorted by _size ascending. Otherwise the same selections run against the LIST
        // table, whose columns share those names.
        if (this.fragment.lastScanTime == -1L)
        {
            String[] projection = new String[] { "_data", "_size" };
            Uri contentUri = MediaStore.Files.getContentUri("external");
            ContentResolver contentResolver = this.fragment.getActivity().getContentResolver();
            for (int j = 0; j < selections.length; j++)
            {
                Cursor cursor = contentResolver.query(contentUri, projection, selections[j], null, "_size");
                this.fragment.collectFiles(j, cursor);
            }
        } else {
            for (int k = 0; k < selections.length; k++)
            {
                Cursor cursor = database.query("LIST", null, selections[k], null, null, null, "_size");
                this.fragment.collectFiles(k, cursor);
            }
        }
        // The database is closed only after every category has been sent; then message 1
        // re-enables the UI.
        database.close();
        this.fragment.handler.sendEmptyMessage(1);
    }
}
