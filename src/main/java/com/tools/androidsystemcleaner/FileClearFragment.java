/*
 * Finds files on external storage and groups them into categories for CleanAdapter. onStart starts
 * a FileScanThread, which posts progress and per-category results to handler. collectFiles turns
 * each category's cursor into a list of existing files. openDatabase opens the FILEINFO database
 * that holds a saved file list, and buildExtensionSelection builds the SQL filters. Tapping a
 * category opens a FileListFragment for it, and the clear button, which lives in MyActivity's bar,
 * starts a ScanTask.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileClearFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Row 0 holds one icon and row 1 one title string per category, column by column, so both rows
     * have the same length of 10.
     */
    public int[][] categoryResources = new int[][]{
            {R.drawable.filemanager_media, R.drawable.filemanager_music, R.drawable.filemanager_image, R.drawable.filemanager_rar, R.drawable.filemanager_apk, R.drawable.filemanager_image, R.drawable.filemanager_text, R.drawable.filemanager_unknow, R.drawable.filemanager_icon, R.drawable.filemanager_text},
            {R.string.systemcleaner_media, R.string.systemcleaner_audio, R.string.systemcleaner_big, R.string.systemcleaner_compressed, R.string.systemcleaner_apk, R.string.systemcleaner_thumbnail, R.string.systemcleaner_log, R.string.systemcleaner_lostdir, R.string.systemcleaner_emptydirectory, R.string.systemcleaner_emptyfile}
        };
    FragmentManager fragmentManager;
    CleanAdapter adapter;
    ListView listView;
    Button clearButton;
    TextView summaryView;
    LayoutInflater layoutInflater;
    /**
     * String.format templates that wrap a size, or a count in parentheses, in a font tag with
     * color #32acd5.
     */
    String sizeHtmlFormat = "<font color=\"#32acd5\">%s</font>";
    String countHtmlFormat = "<font color=\"#32acd5\">(%s)</font>";
    Handler handler = new FileClearHandler(this);
    LinearLayout progressBar;
    LinearLayout rootLayout;
    boolean active = true;
    /**
     * Suffix groups by category index: 0 video, 1 audio, 2 images, 3 archives, 4 apk.
     * FileScanThread builds filters from indices 0, 1, 3 and 4.
     */
    String[][] extensions = {{".3gp", ".mp4"}, {".mp3", ".wav"}, {".bmp", ".jpg", ".png", ".gif"}, {".rar", ".zip"}, {".apk"}};
    /**
     * -1 means there is no usable saved scan. FileScanThread stores the saved time here and then
     * replaces it with the age of that scan in seconds.
     */
    long lastScanTime = -1L;

    /**
     * Builds an SQL OR of LIKE tests on the _data path, one per suffix; the '%' before each suffix
     * makes it match any path ending in it. Example: {".rar", ".zip"} gives "(_data like '%.rar'
     * or _data like '%.zip')". The array needs at least one entry, since suffixes[0] is always
     * read.
     */
    public static String buildExtensionSelection(String[] suffixes)
    {
        StringBuffer buffer = new StringBuffer("(_data like '%");
        buffer.append(suffixes[0]);
        buffer.append("'");
        for (int i = 1; i < suffixes.length; i++)
        {
            buffer.append(" or _data like '%");
            buffer.append(suffixes[i]);
            buffer.append("'");
        }
        buffer.append(")");
        return buffer.toString();
    }
    @Override
    public final void onResume() {
        super.onResume();
        System.out.println("onResume");
        if (adapter != null) {
            adapter.refreshSizes();
        }
    }

    /**
     * Opens or creates the private FILEINFO database and makes sure its two tables exist: LIST
     * holds path and size rows under the same column names MediaStore returns, and CVersion holds
     * scan times keyed by _id.
     */
    public final SQLiteDatabase openDatabase() {
        SQLiteDatabase database = getActivity().openOrCreateDatabase("FILEINFO", Context.MODE_PRIVATE, null); //从name参数指定的名字的数据库文件，如果不存在，该接口就会在/data/data/数据库所有者包名/databases目录下创建该数据库文件

        database.execSQL("CREATE TABLE IF NOT EXISTS LIST(_data BLOB,_size INTEGER)");

        database.execSQL("CREATE TABLE IF NOT EXISTS CVersion(_id int, _time INTEGER)");

        // Each call appends another (0, -1) row to CVersion, and FileScanThread reads whichever
        // _id 0 row its cursor returns first.
        database.execSQL("insert into CVersion values(?,?)", new Object[]{Integer.valueOf(0), Integer.valueOf(-1)});

        return database;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        rootLayout = (LinearLayout) layoutInflater.inflate(R.layout.main_fileclear, null);
        // The clear button lives in MyActivity's static fileClearBar, so MyActivity.onCreate must
        // have run first.
        clearButton = (Button) MyActivity.fileClearBar.findViewById(R.id.button6);
        summaryView = (TextView) rootLayout.findViewById(R.id.textView);
        clearButton.setOnClickListener(new ScanButtonListener(this));
        listView = (ListView) rootLayout.findViewById(R.id.gridView);
        progressBar = (LinearLayout) rootLayout.findViewById(R.id.progressBar);
        adapter = new CleanAdapter(this, getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return rootLayout;
    }

    public final void startScan() {
        new FileScanThread(this).start();
    }

    /**
     * Turns one category's cursor into a list of File objects and hands it to the handler as
     * message 2, with the category in arg1. Column 0 must be the path, which holds for MediaStore
     * queries with the _data, _size projection and for the LIST table.
     */
    public final void collectFiles(int category, Cursor cursor) {
        List files = new ArrayList();
        // moveToFirst plus the count check keeps an empty cursor from being read; when there are
        // rows, the do-while visits each one.
        cursor.moveToFirst();
        if (cursor.getCount() > 0)
            do {
                File file = new File(cursor.getString(0));
                // Paths whose file no longer exists are dropped, so deleted files from a saved
                // list are not shown.
                if (file.exists())
                    files.add(file);
            }
            while (cursor.moveToNext());
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = category;
        msg.obj = files;
        handler.sendMessage(msg);
        // The cursor is closed here, so callers must not use it afterwards.
        cursor.close();
    }
    @Override
    public final void onStart() {
        super.onStart();
        // getFragmentManager() is captured before the scan starts so onItemClick has it ready.
        fragmentManager = getFragmentManager();
        startScan();
    }

    @Override
    public final void onStop() {
        super.onStop();
        active = false;
    }
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ListItem item = (ListItem) adapter.getItem(position);
        // Adds the detail fragment over the activity's content view and puts it on the back stack,
        // so Back returns to this list.
        fragmentManager.beginTransaction().add(android.R.id.content, new FileListFragment(item)).addToBackStack(null).commit();
    }
}
