package com.tools.androidsystemcleaner;

import java.util.List;

public final class ListItem {
	int iconRes;
	int labelRes;
	long size;
	/**
	 * Number of files, set by setFiles and again by refreshSizes once missing files are dropped.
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
