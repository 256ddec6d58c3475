/*
 * Stand-in for the ads library's request, built by c.
 */
package com.google.android.gms.ads;

public final class AdRequest {
}
