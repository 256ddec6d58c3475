/*
 * Click handler for the file-clear button: each click starts a new ScanTask for the fragment with
 * the single argument "6".
 */
package com.tools.androidsystemcleaner;

import android.view.View;

final class ScanButtonListener implements View.OnClickListener {
    final FileClearFragment fragment;

    ScanButtonListener(FileClearFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new ScanTask(fragment).execute("6");
    }
}
