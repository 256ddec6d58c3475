/*
 * Holds the ProcessItem rows of the process screen. replaceItems loads a new list, updateUsage
 * rewrites each item's summary with CPU and memory figures from the fragment, and getView wraps
 * each item in a new ProcessItemView.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Iterator;
import java.util.List;

final class ProcessListAdapter extends ArrayAdapter {
	final ProcessFragment fragment;

	protected ProcessListAdapter(ProcessFragment fragment,
			Context context) {
		super(context, android.R.layout.simple_list_item_1);
		this.fragment = fragment;
	}

	public static void reset() {
	}

	public final void replaceItems(List list) {
		clear();
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			ProcessItem item = (ProcessItem) iter.next();
			// Every category, including unknown ones, ends in add, so all items are kept in their
			// list order.
			switch (item.category) {
			case 20:
			case 22:
			case 23:
				add(item);
				break;
			case 0:
				add(item);
				break;
			case 10:
				add(item);
				break;
			case 30:
				add(item);
				break;
			default:
				add(item);
				break;
			}
		}
		notifyDataSetChanged();
	}

	public final void updateUsage() {
		try (BufferedReader input = new BufferedReader(new FileReader(
					"/proc/uptime"))) {
			// The first field of /proc/uptime is seconds since boot, so a line starting "3600.52"
			// sets totalCpuTime to 3,600,520 ms. If the read fails, the old value stays and the
			// loop below still runs.
			String[] uptime = input.readLine().split("\\s+");
			this.fragment.totalCpuTime = Double.parseDouble(uptime[0]) * 1000.0D;
		} catch (Exception e) {
			e.printStackTrace();
		}

		for (int i = getCount() - 1; i >= 0; i--) {
			ProcessItem item = (ProcessItem) getItem(i);

			// readCpuUsage's result is divided by 100 for display, so a value of 1234 shows as
			// 12.34%.
			item.summary = (this.fragment.cpuLabel + this.fragment
					.readCpuUsage(item.pid) / 100.0D + "%, "
					+ this.fragment.memLabel
					+ this.fragment.numberFormat.format(ProcessFragment
							.readMemoryUsage(item.pid)) + "KB");
		}

		notifyDataSetChanged();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ProcessItem item = (ProcessItem) getItem(position);
		FragmentActivity activity = this.fragment.getActivity();
		ProcessItemView layout = new ProcessItemView(item, activity);

		return layout;
	}

	public final void toggleSelection(int position) {
		((ProcessItem) getItem(position)).checked = (!((ProcessItem) getItem(position)).checked);
		notifyDataSetInvalidated();
	}
}
