/*
 * Handler that drives the shared banner kept in MyActivity's static fields. Message 0 starts an ad
 * request on MyActivity.adView, and message 1 moves that view into this handler's container once
 * an ad has loaded.
 */
package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;

final class AdHandler extends Handler {
	final AdLoader loader;
	private final LinearLayout adContainer;

	AdHandler(AdLoader loader, LinearLayout adcontainer) {
		this.loader = loader;
		this.adContainer = adcontainer;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			MyActivity.adView.loadAd(new AdRequest.Builder().build());
			break;
		case 1:
			// The view is taken out of its previous container first, because addView throws if the
			// child still has a parent.
			if (MyActivity.adContainer != null) {
				MyActivity.adContainer.removeView(MyActivity.adView);
			}
			MyActivity.adContainer = this.adContainer;
			MyActivity.adContainer.addView(MyActivity.adView);
			// Clearing the listener stops later loads from posting message 1 again.
			MyActivity.adView.setAdListener(null);
			break;
		}
	}
}
