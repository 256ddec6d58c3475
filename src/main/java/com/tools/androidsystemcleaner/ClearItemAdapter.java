/*
 * Supplies the nine fixed clean-up entries of the system-clear screen. Each is drawn as a row
 * built in code: an icon, a bold white label and a checkbox image that mirrors the entry's checked
 * flag. toggleSelection flips that flag and redraws, and ClearThread reads the same flags to
 * decide what to clear. Spacing, icon size and label layout params come from the owning fragment,
 * which must set them before creating this adapter.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ClearItemAdapter extends ArrayAdapter {
	final SystemClearFragment owner;

	protected ClearItemAdapter(SystemClearFragment systemclearFragment,Context activity) {
		super(activity, android.R.layout.simple_list_item_1);
		owner=systemclearFragment;
		// Order matters here. ClearThread maps position 0 to browser data, 1 to the clipboard, 2
		// to 4 to missed, incoming and outgoing calls, and 5 to 8 to the four suggestion
		// providers. Reordering or inserting entries changes what gets cleared.
		add(new ClearItem(owner,R.drawable.systemclean_browser,
				R.string.systemclean_browserhistory));
		add(new ClearItem(owner,R.drawable.systemclean_clipboard,
				R.string.systemclean_clipboard));
		add(new ClearItem(owner,R.drawable.systemclean_missed,
				R.string.systemclean_missedcall));
		add(new ClearItem(owner,R.drawable.systemclean_missed,
				R.string.systemclean_incomingcall));
		add(new ClearItem(owner,R.drawable.systemclean_missed,
				R.string.systemclean_outgoingcall));
		add(new ClearItem(owner,R.drawable.systemclean_market,
				R.string.systemclean_markethistory));
		add(new ClearItem(owner,R.drawable.systemclean_gmail,
				R.string.systemclean_gmailhistory));
		add(new ClearItem(owner,R.drawable.systemclean_earth,
				R.string.systemclean_googleearthhistory));
		add(new ClearItem(owner,R.drawable.systemclean_map,
				R.string.systemclean_googlemaphistory));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ClearItem item = (ClearItem) getItem(position);
		FragmentActivity activity = this.owner.getActivity();
		// A new row is built on every call, and convertView is ignored.
		LinearLayout layout = new LinearLayout(activity);

		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(owner.spacing, owner.spacing, owner.spacing,
				owner.spacing);
		ImageView icon = new ImageView(activity);
		icon.setImageResource(item.iconRes);
		layout.addView(icon, owner.iconSize, owner.iconSize);
		TextView label = new TextView(activity);
		label.setPadding(owner.spacing, 0, 0, 0);
		label.setGravity(Gravity.CENTER_VERTICAL);
		label.setText(item.labelRes);
		label.setTextColor(Color.WHITE);
		label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		label.setTextSize(20.0F);
		// owner.layoutParams carries weight 1, so the label takes the spare width and the checkbox
		// ends up at the row's end.
		layout.addView(label, owner.layoutParams);
		ImageView checkImageView = new ImageView(activity);
		checkImageView.setImageResource(item.checked ? R.drawable.checkbox_on
				: R.drawable.checkbox_off);

		layout.addView(checkImageView);
		return layout;

	}

	public final void toggleSelection(int position) {
		ClearItem item = (ClearItem) getItem(position);
		item.checked = (!item.checked);
		notifyDataSetChanged();
	}
}
