/*
 * Stand-in for the ads library's banner sizes (shortened name d), in dp; a width of -1 fills the
 * width it is given.
 */
package com.google.android.gms.ads;

public final class d {
    public static final d a = new d(320, 50);
    public static final d b = new d(468, 60);
    public static final d d = new d(728, 90);
    public static final d g = new d(-1, 50);

    final int width;
    final int height;

    private d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
