/*
 * Methods the ll$a stub calls: a() for code 3, b() for code 13.
 */
package com.google.android.gms.internal;

import android.os.IInterface;

public abstract interface ll
  extends IInterface
{
  public abstract com.google.android.gms.dynamic.d a();

  public abstract int b();
}
