/*
 * Background scan of external storage for the file-clearing fragment. It deletes the FILEINFO
 * database, then walks the directory tree and writes each file's path and length into the LIST
 * table through owner.openDatabase. After the walk it stamps CVersion and calls owner.startScan.
 * onPreExecute shows the progress bar and hides the clear button, and onProgressUpdate shows how
 * many directories have been visited.
 */
package com.tools.androidsystemcleaner;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ScanTask extends AsyncTask {
	final FileClearFragment owner;
	String statusText;
	int progress = 0;

	ScanTask(FileClearFragment fragment) {
		owner = fragment;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		statusText = owner.getString(R.string.wait);
		progress = 0;
		this.publishProgress(new Integer[] { progress });

		owner.active = true;
		// When external storage is not mounted nothing is scanned, startScan is not called, and
		// null is returned, so onPostExecute gives the scan button back.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Deleting the database first means rows from an earlier scan are not kept.
			owner.getActivity().deleteDatabase("FILEINFO");
			SQLiteDatabase db = owner.openDatabase();
			// All inserts share one transaction, and they are committed only by
			// setTransactionSuccessful and endTransaction after the walk.
			db.beginTransaction();

			// 使用广度优先运算法则遍历目录树
			List al = new ArrayList();
			File sub, dir = Environment.getExternalStorageDirectory();
			al.add(dir);
			long totalFileCount = 0, begin = System.currentTimeMillis();
			do {
				// Taking from the front and appending subdirectories at the end makes the list a
				// FIFO queue, so directories are visited level by level.
				dir = (File) al.get(0);
				al.remove(0);
				File[] fs = dir.listFiles();
				// listFiles returns null for an entry it cannot list, and such a directory gets no
				// row.
				if (fs != null) {
					if (fs.length == 0) {
						// An empty directory is stored with size -1, which sets it apart from file
						// rows.
						db.execSQL("insert into LIST(_data, _size) values(?,?)",
										new Object[] {dir.getAbsolutePath(), -1});
					} else {
						for (int j = 0, n = fs.length; j < n; j++) {
							sub = fs[j];
							if (sub.isDirectory()) {
								al.add(sub);
							} else {
								db.execSQL("insert into LIST(_data, _size) values(?,?)", 
										new Object[] {sub.getAbsolutePath(), sub.length()});
								// Only files are counted, so with two empty directories the logged
								// row count is totalFileCount plus 2.
								totalFileCount++;
							}
						}
					}
				}
				// progress counts the directories taken off the queue. onProgressUpdate reads this
				// field, not the value passed here.
				this.publishProgress(new Integer[] { progress++ });
			} while (al.size() > 0);

			db.setTransactionSuccessful();
			db.endTransaction();

			// Row 0 of CVersion records when the scan finished.
			db.execSQL("UPDATE CVersion SET _time = " + System.currentTimeMillis() + " WHERE _id = 0");
			Cursor cs = db.rawQuery("SELECT * FROM LIST", null);
			System.out.println(cs.getCount() + "    " + totalFileCount + "             " + (System.currentTimeMillis() - begin));
			cs.close();
			db.close();
			owner.startScan();
			// A non-null result makes onPostExecute leave the progress bar and button as they are.
			return Boolean.TRUE;
		}
		return null;
	}

	@Override
	protected final void onCancelled() {
		System.out.println("onCancelled");
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result == null) {
			owner.progressBar.setVisibility(View.GONE);
			owner.clearButton.setVisibility(View.VISIBLE);
			owner.clearButton.setEnabled(true);
		}
	}

	@Override
	protected final void onPreExecute() {
		owner.progressBar.setVisibility(View.VISIBLE);
		owner.clearButton.setVisibility(View.GONE);
		owner.clearButton.setEnabled(false);
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		// The label updates only while owner.active is true.
		if (owner.active) {
			owner.summaryView.setText("(" + progress + ") " + statusText);
		}
	}
}
