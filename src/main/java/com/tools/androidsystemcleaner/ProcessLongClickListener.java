/*
 * Long-press handler for process rows. It shows a dialog titled with the app's label and icon,
 * lists the entries of the process_long string array, and passes the chosen index to
 * ProcessMenuListener for that item.
 */
package com.tools.androidsystemcleaner;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

final class ProcessLongClickListener implements AdapterView.OnItemLongClickListener {
	final ProcessHandler handler;

	ProcessLongClickListener(ProcessHandler handler) {
		this.handler = handler;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		ProcessItem item = (ProcessItem) this.handler.fragment.adapter.getItem(position);
		// select_dialog_item is the platform layout for plain dialog list rows.
		ArrayAdapter adapter = new ArrayAdapter(this.handler.fragment.getActivity(), android.R.layout.select_dialog_item, MyActivity.resources.getStringArray(R.array.process_long));
		adapter.getView(1, null, null).setEnabled(false);
		new AlertDialog.Builder(this.handler.fragment.getActivity())
				.setTitle(item.label).setIcon(item.icon)
				.setAdapter(adapter, new ProcessMenuListener(this, item)).show();
		// Returning true consumes the long press, so the normal item click does not fire too.
		return true;
	}
}
