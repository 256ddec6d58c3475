/*
 * Applies FileScanThread's progress and results to the fragment's views on the handler's thread,
 * chosen by msg.what. 0 marks a scan start: the progress bar is shown, the list is visible but
 * disabled and the clear button is disabled. 1 ends the scan: progress is hidden and the list and
 * button are enabled. 2 passes arg1 as the category and obj as the file list to the adapter, and 3
 * asks the adapter to redraw; other codes do nothing.
 */
package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class FileClearHandler extends Handler {
    final FileClearFragment fragment;

    FileClearHandler(FileClearFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 0: {
                fragment.progressBar.setVisibility(View.VISIBLE);
                this.fragment.listView.setVisibility(View.VISIBLE);
                this.fragment.listView.setEnabled(false);
                fragment.clearButton.setEnabled(false);
                break;
            }
            case 1: {
                fragment.progressBar.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.listView.setEnabled(true);
                fragment.clearButton.setEnabled(true);
                break;
            }
            case 2: {
                fragment.adapter.setFiles(msg.arg1, msg.obj);
                break;
            }
            case 3: {
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
