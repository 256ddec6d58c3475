/*
 * Stand-in for the ads library's listener: a() when an ad has loaded, a(errorCode) when a load
 * failed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
