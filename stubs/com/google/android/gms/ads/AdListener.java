/*
 * Stand-in for the ads library's listener: onAdLoaded() when an ad has loaded,
 * onAdFailedToLoad(errorCode) when a load failed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
