/*
 * Builds the row view for one ProcessItem: its icon, a column with the label above the summary,
 * and a checkbox image at the end. Text colour follows the category: cyan for 20, 22 and 23, gray
 * for 0, white for 10, magenta for 30, and green for anything else, including the default -1.
 * Padding and icon size come from the owning fragment.
 */
package com.tools.androidsystemcleaner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ProcessItemView extends LinearLayout {
	final ProcessItem item;

	public ProcessItemView(ProcessItem item, Context context) {
		super(context);
		this.item = item;
		setOrientation(HORIZONTAL);
		setPadding(this.item.owner.itemSpacing, this.item.owner.itemSpacing, this.item.owner.itemSpacing,
				this.item.owner.itemSpacing);
		setGravity(Gravity.CENTER_VERTICAL);
		ImageView icon = new ImageView(context);
		icon.setImageDrawable(this.item.icon);
		addView(icon, item.owner.itemIconSize,item.owner.itemIconSize);
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(VERTICAL);
		ll.setGravity(Gravity.CENTER_VERTICAL);
		ll.setPadding(2, 0, 0, 0);
		TextView label = new TextView(context);
		label.setTextSize(18.0F);
		label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		label.setSingleLine(true);
		label.setText(this.item.label);
		// This white is always overwritten by the category switch below.
		label.setTextColor(Color.rgb(255, 255, 255));
		ll.addView(label);
		TextView summary = new TextView(context);

		switch (this.item.category) {
		case 20:
		case 22:
		case 23:
			summary.setTextColor(Color.CYAN);
			label.setTextColor(Color.CYAN);
			break;
		case 0:
			summary.setTextColor(Color.GRAY);
			label.setTextColor(Color.GRAY);
			break;
		case 10:
			summary.setTextColor(Color.WHITE);
			label.setTextColor(Color.WHITE);
			break;
		case 30:
			summary.setTextColor(Color.MAGENTA);
			label.setTextColor(Color.MAGENTA);
			break;
		default:
			summary.setTextColor(Color.GREEN);
			label.setTextColor(Color.GREEN);
			break;

		}

		summary.setSingleLine(true);
		// The negative top padding pulls the summary up toward the label. With itemSpacing 10 it
		// is -5, and with 7 integer division gives -3.
		summary.setPadding(0, -this.item.owner.itemSpacing / 2, 0, 0);
		summary.setText(this.item.summary);
		ll.addView(summary);
		// Weight 1 gives the text column the leftover width, which pushes the checkbox to the
		// right edge.
		addView(ll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F));
		// The image only reflects the state; flipping it is done through
		// ProcessListAdapter.toggleSelection.
		ImageView checkbox = new ImageView(context);
		checkbox.setImageResource(this.item.checked ? R.drawable.checkbox_on
				: R.drawable.checkbox_off);

		// The checkbox spans the row height.
		addView(checkbox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}
}
