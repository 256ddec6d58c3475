/*
 * Stand-in for the ads library's request builder (shortened name c): a() builds the request.
 */
package com.google.android.gms.ads;

public final class c {
    public AdRequest a() {
        return new AdRequest();
    }
}
