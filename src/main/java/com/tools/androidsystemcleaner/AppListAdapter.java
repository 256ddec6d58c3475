/*
 * Feeds AppItem rows into a list. replaceItems swaps the whole content for a given list, and
 * getView inflates the installer_item layout to show each item's icon, label and size.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

final class AppListAdapter extends ArrayAdapter {
	final AppToSdFragment owner;

	protected AppListAdapter(AppToSdFragment fragment, Context context) {
		super(context, android.R.layout.simple_list_item_1);
		this.owner = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AppItem item = (AppItem) getItem(position);
		// A fresh row is inflated on every call, and convertView is not reused.
		View view = this.owner.layoutInflater.inflate(R.layout.installer_item,
				null);
		((ImageView) view.findViewById(R.id.icon)).setImageDrawable(item.icon);
		((TextView) view.findViewById(R.id.name)).setText(item.label);
		((TextView) view.findViewById(R.id.size)).setText(item.size);

		return view;

	}

	public final void replaceItems(List list) {
		clear();
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			// Every element must be an AppItem, or the cast throws part way through and leaves
			// only the items added so far.
			add((AppItem) iter.next());
		}
		notifyDataSetInvalidated();
	}

}
