/*
 * Thread that builds the banner in MyActivity.adView, using MyActivity's unit id and size, and
 * attaches an AdLoadListener. It then asks its AdHandler to request an ad.
 */
package com.tools.androidsystemcleaner;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

final class AdLoader extends Thread {
	final MyActivity activity;
	private final Activity context;
	Handler handler;

	AdLoader(MyActivity activity, Activity context, LinearLayout adcontainer) {
		this.activity = activity;
		this.context = context;
		// AdHandler is created in the constructor, so it binds to the constructing thread's
		// looper, and its messages are handled there.
		this.handler = new AdHandler(this, adcontainer);
	}

	@Override
	public final void run() {
		MyActivity.adView = new AdView(context);
		MyActivity.adView.setAdUnitId(MyActivity.adUnitId);
		MyActivity.adView.setAdSize(MyActivity.getAdSize(context));
		MyActivity.adView.setAdListener(new AdLoadListener(this, context));
		this.handler.sendEmptyMessage(0);
	}
}
