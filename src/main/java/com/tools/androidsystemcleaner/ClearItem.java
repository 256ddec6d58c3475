/*
 * One selectable clean-up entry holding icon and label resource ids. Each entry starts checked, so
 * everything is selected by default.
 */
package com.tools.androidsystemcleaner;

final class ClearItem {
	int iconRes;
	int labelRes;
	boolean checked;
	final SystemClearFragment owner;

	public ClearItem(SystemClearFragment systemclearFragment, int resId,
			int label) {
		owner=systemclearFragment;
		iconRes = resId;
		labelRes = label;
		checked = true;

	}
}
