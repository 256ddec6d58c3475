/*
 * Listener for the first banner that AdLoader builds. When an ad loads, it posts message 1 so
 * AdHandler places the view. When loading fails, it rebuilds the banner at the fixed BANNER size,
 * where AdLoader asks MyActivity.getAdSize, and requests again.
 */
package com.tools.androidsystemcleaner;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

final class AdLoadListener extends AdListener {
	final AdLoader loader;
	private final Activity context;

	AdLoadListener(AdLoader adLoader, Activity context) {
		this.loader = adLoader;
		this.context = context;
	}

	@Override
	public final void onAdLoaded() {
		// The handler is reached through the loader, so it is the AdHandler built in AdLoader's
		// constructor.
		this.loader.handler.sendEmptyMessage(1);
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		// Replaces MyActivity.adView with a new AdView wired to NestedAdListener and posts message
		// 0 again. errorCode is only printed.
		MyActivity.adView.destroy();
		MyActivity.adView = new AdView(context);
		MyActivity.adView.setAdUnitId(MyActivity.adUnitId);
		MyActivity.adView.setAdSize(AdSize.BANNER);
		MyActivity.adView.setAdListener(new NestedAdListener(this));
		this.loader.handler.sendEmptyMessage(0);
		System.out.println(errorCode);
	}
}
