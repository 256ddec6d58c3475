/*
 * Shows one ListItem's files in a ListView and lets the user delete them one at a time. The
 * adapter wraps item.files itself, so removing a row also removes the file from the category. When
 * the view is destroyed, the owning fragment's adapter recounts the category sizes.
 */
package com.tools.androidsystemcleaner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

/**
 * Lists one category's files, each with its name and size. Tapping a file asks whether to delete
 * it; the adapter works on the item's own list, so a deleted file leaves the item's files too.
 */
public final class FileListFragment extends Fragment implements AdapterView.OnItemClickListener {
	final ListItem item;
	ArrayAdapter adapter;

	public FileListFragment(ListItem item) {
		this.item = item;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = new ListView(getActivity());
		listView.setBackgroundColor(Color.BLACK);
		// simple_list_item_1 yields a TextView, and getView replaces its text with the name, two
		// spaces and the size, for example "clip.mp4  5 KB".
		adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, item.files) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				File file = (File) getItem(position);
				view.setText(file.getName() + "  " + CacheCleanerFragment.formatSize(file.length()));
				return view;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return listView;
	}

	/** Back takes the list away; the category's row then counts only the files left. */
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// refreshSizes recounts from item.files. After the only file is deleted, the category
		// shows 0 files and 0 bytes, as FileClearTest checks.
		item.owner.adapter.refreshSizes();
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// file is final so that the dialog's listener can still use it after this method returns.
		final File file = (File) adapter.getItem(position);
		new AlertDialog.Builder(getActivity()).setTitle(file.getName())
				.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A row is removed only when the delete succeeds; a file that cannot be
						// deleted stays listed and counted.
						if (file.delete()) {
							adapter.remove(file);
						}
					}
				}).setNegativeButton(R.string.close, null).show();
	}
}
