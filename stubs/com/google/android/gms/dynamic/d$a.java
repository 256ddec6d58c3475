/*
 * Stand-in for the dynamic library's stub of d (shortened name d$a): a(binder) gives the d
 * that the binder carries, or wraps the binder in one.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;

public final class d$a {
    public static d a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        if (binder instanceof d) {
            return (d) binder;
        }
        return new d() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
