/*
 * Stand-in for the dynamic library's object wrapper interface (shortened name d): a binder
 * interface.
 */
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface d extends IInterface {
}
