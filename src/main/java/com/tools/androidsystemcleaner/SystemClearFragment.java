/*
 * Hosts the system-clear screen and the clean-up routines that ClearThread calls. onCreateView
 * sets the spacing, icon size and layout params that the adapter's rows read. It then gives one
 * ClearItemAdapter to both the row-tap listener and the clear button's listener, so the selections
 * made by tapping are the ones that get cleared. Each clear method returns true on success and
 * false if any exception is thrown.
 */
package com.tools.androidsystemcleaner;

import android.content.SearchRecentSuggestionsProvider;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Browser;
import android.provider.CallLog;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

public final class SystemClearFragment extends Fragment {
	LinearLayout rootView;
	int spacing;
	LinearLayout.LayoutParams layoutParams;
	int iconSize;
	public Resources resources;

	/**
	 * Uses the older android.text.ClipboardManager and overwrites its text.
	 */
	final boolean clearClipboard() {
		try {
			((ClipboardManager) getActivity()
					.getSystemService("clipboard")).setText("");
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		resources = getResources();
		spacing = resources
				.getDimensionPixelSize(R.dimen.space_size);
		// Icon size is read through MyActivity.resources rather than this fragment's resources, so
		// MyActivity must have set that field first.
		iconSize = MyActivity.resources.getDimensionPixelSize(
				R.dimen.item_icon_size);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		rootView = (LinearLayout) inflater.inflate(
				R.layout.systemclear_main, null);
		ListView lv = (ListView) rootView.findViewById(R.id.list);
		ClearItemAdapter mAdapter = new ClearItemAdapter(this, getActivity());
		lv.setOnItemClickListener(new SystemClearItemClickListener(this, mAdapter));
		lv.setAdapter(mAdapter);
		// The clear button sits in MyActivity.systemClearButtons, outside this fragment's own
		// layout.
		Button button = (Button) MyActivity.systemClearButtons.findViewById(R.id.button5);
		button.setOnClickListener(new SystemClearClickListener(this, mAdapter));
		return rootView;
	}

	final boolean clearBrowserData() {
		try {
			Browser.clearHistory(getActivity().getContentResolver());
			Browser.clearSearches(getActivity()
					.getContentResolver());
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * recordtype is passed as the delete selection with no arguments, so "type=3" removes only
	 * call-log rows whose type column is 3.
	 */
	final boolean clearCallLog(String recordtype) {
		try {
			getActivity()
					.getContentResolver().delete(
							CallLog.Calls.CONTENT_URI, recordtype,
							null);
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	final boolean clearSearchSuggestions(String searchSuggestions) {
		try {
			// The mode must match the provider's own mode.
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
					getActivity(), searchSuggestions, SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
			suggestions.clearHistory();
			return true;
		} catch (Exception e) {
		}
		return false;
	}
}
