package com.tools.androidsystemcleaner;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class AdLoadListener extends AdListener {
	final AdLoader loader;
	private final Activity context;

	AdLoadListener(AdLoader adLoader, Activity context) {
		this.loader = adLoader;
		this.context = context;
	}

	@Override
	public final void a() {
		// Message 1 makes AdHandler attach the view.
		this.loader.handler.sendEmptyMessage(1);
	}

	@Override
	public final void a(int i) {
		// Replaces MyActivity.adView with a new AdView wired to NestedAdListener and posts message
		// 0 again. i is only printed.
		MyActivity.adView.a();
		MyActivity.adView = new AdView(context);
		MyActivity.adView.a(MyActivity.adUnitId);
		MyActivity.adView.a(com.google.android.gms.ads.d.a);
		MyActivity.adView.a(new NestedAdListener(this));
		this.loader.handler.sendEmptyMessage(0);
		System.out.println(i);
	}
}
