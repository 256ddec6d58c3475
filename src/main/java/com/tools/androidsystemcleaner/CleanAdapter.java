package com.tools.androidsystemcleaner;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Fixed list of five rows, one per column of the fragment's categoryResources table: row 0 gives the
 * icon, row 1 the label.
 */
final class CleanAdapter extends ArrayAdapter {
	final FileClearFragment fragment;

	protected CleanAdapter(FileClearFragment f, Context context) {
		super(context, android.R.layout.simple_list_item_1);
		this.fragment = f;

		// Both rows of categoryResources need at least five entries, or the constructor throws.
		for (int i = 0; i < 5; i++) {
			add(new ListItem(fragment, fragment.categoryResources[0][i], fragment.categoryResources[1][i]));
		}
	}

	/**
	 * Drops files that no longer exist and recomputes count and size from the rest. Rows whose
	 * files were never set are skipped and keep their count and size.
	 */
	public final void refreshSizes() {
		ListItem li;
		int i, j, n = getCount();

		for (i = 0; i < n; i++) {
			li = (ListItem) getItem(i);
			if (li.files != null) {
				// Walks backwards so that removing index j does not shift entries still to be
				// checked.
				for (j = li.files.size() - 1; j >= 0; j--) {
					if (!((File) li.files.get(j)).exists()) {
						li.files.remove(j);
					}
				}
				li.fileCount = li.files.size();
				li.size = 0;
				for (j = 0; j < li.files.size(); j++) {
					li.size += ((File) li.files.get(j)).length();
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * files must be a non-null List of File. The size is the sum of their lengths.
	 */
	public final void setFiles(int position, Object files) {
		final ListItem li = (ListItem) getItem(position);
		li.files = (List) files;
		li.fileCount = li.files.size();
		li.size = 0;
		for (File f : (List<File>) li.files) {
			li.size += f.length();
		}
		notifyDataSetChanged();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) getItem(position);
		// A new row view is inflated on every call; convertView is not reused.
		View v = item.owner.layoutInflater.inflate(R.layout.item_121, null);
		((ImageView) v.findViewById(R.id.imageView1))
				.setImageResource(item.iconRes);
		((TextView) v.findViewById(R.id.textView1)).setText(item.labelRes);
		TextView tx = (TextView) v.findViewById(R.id.textView2);
		String thtml = null;
		// No files gives the "no" message. Files totalling 0 bytes give the "can clear" message
		// with the count only. Otherwise the message has both count and formatted size.
		if (item.fileCount == 0) {
			thtml = item.owner.getString(R.string.systemcleaner_info_no,
					item.owner.getString(item.labelRes)).toLowerCase();
			// The whole message is lowercased, then only its first character is uppercased again.
			// An empty message would throw here.
			thtml = new StringBuilder(String.valueOf(thtml.substring(0, 1).toUpperCase()))
					.append(thtml.substring(1)).toString();
		} else if (item.size <= 0) {
				thtml = item.owner.getString(
						R.string.systemcleaner_info_canClear,
						item.owner.getString(item.labelRes),
						String.format(item.owner.countHtmlFormat, item.fileCount))
						.toLowerCase();
				thtml = new StringBuilder(String.valueOf(thtml.substring(0, 1).toUpperCase()))
						.append(thtml.substring(1)).toString();
		} else {
			thtml = item.owner.getString(R.string.systemcleaner_info_has,
					String.format(item.owner.countHtmlFormat, item.fileCount),
					String.format(item.owner.sizeHtmlFormat, CacheCleanerFragment.formatSize(item.size)));
		}
		// The text goes through Html.fromHtml, so the string resources may carry markup.
		tx.setText(Html.fromHtml(thtml));
		return v;
	}
}
