package com.tools.androidsystemcleaner;

import com.google.android.gms.ads.AdListener;

/**
 * Overrides only onAdLoaded(), so this code does not replace the replacement AdView again.
 */
final class NestedAdListener extends AdListener {
	final AdLoadListener parent;

	NestedAdListener(AdLoadListener listener) {
		this.parent = listener;
	}

	@Override
	public final void onAdLoaded() {
		this.parent.loader.handler.sendEmptyMessage(1);
	}
}
