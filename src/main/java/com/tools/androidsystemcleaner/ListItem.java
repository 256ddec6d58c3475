package com.tools.androidsystemcleaner;

import java.util.List;

public final class ListItem {
	int iconRes;
	int labelRes;
	long size;
	/**
	 * Count taken when setFiles ran; refreshSizes drops missing files from files but leaves this
	 * unchanged.
	 */
	int fileCount;
	List files;
	final FileClearFragment owner;
	
	public ListItem(FileClearFragment f, int iconRes, int labelRes) {
		this.owner = f;
		this.iconRes = iconRes;
		this.labelRes = labelRes;
	}
}
