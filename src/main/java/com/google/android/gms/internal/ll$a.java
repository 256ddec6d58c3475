/*
 * Binder-side dispatcher for calls to the IWalletFragmentDelegate interface. onTransact switches
 * on the transaction code and checks the interface token. It then reads that call's arguments from
 * the data parcel in exactly the order the caller wrote them, since each read moves the parcel
 * position forward. Codes 3 and 13 reach the abstract ll methods a() and b() and return their
 * results, and code 8 sends back the Bundle it was given. The other codes from 1 to 14 reply with
 * only the no-exception header, and unrecognised codes go to Binder.
 */
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.d$a;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

public abstract class ll$a extends Binder
  implements ll
{
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Stays true for every handled code; only the default branch can replace it, with Binder's own
    // answer.
    boolean success = true;

    // Used only by code 8. It stays null when the caller's presence flag is 0, and then the reply
    // carries 0 instead of a Bundle.
    Bundle bundle = null;
    switch (code)
    {
    case 1:
      // enforceInterface consumes the interface token the caller wrote first and throws
      // SecurityException when it is not this descriptor, so each numbered case runs it before
      // reading any argument.
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      d$a.a(data.readStrongBinder());
      // A nonzero int means a parcelable follows; 0 stands for null, and nothing more is read for
      // that argument.
      if (data.readInt() != 0)
        WalletFragmentOptions.CREATOR.createFromParcel(data);
      if (data.readInt() != 0)
        Bundle.CREATOR.createFromParcel(data);
      reply.writeNoException();
      break;
    case 2:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      if (data.readInt() != 0)
        Bundle.CREATOR.createFromParcel(data);
      reply.writeNoException();
      break;
    case 3:
    {
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      d$a.a(data.readStrongBinder());
      d$a.a(data.readStrongBinder());
      if (data.readInt() != 0)
        Bundle.CREATOR.createFromParcel(data);
      // The object from a() goes back as its binder; a null result is written as a null binder, so
      // the caller can still read the slot.
      com.google.android.gms.dynamic.d view = a();
      reply.writeNoException();
      IBinder binder = null;
      if (view != null)
        binder = view.asBinder();
      reply.writeStrongBinder(binder);
      break;
    }
    case 4:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      reply.writeNoException();
      break;
    case 5:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      reply.writeNoException();
      break;
    case 6:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      reply.writeNoException();
      break;
    case 7:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      reply.writeNoException();
      break;
    case 8:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      if (data.readInt() != 0)
        bundle = Bundle.CREATOR.createFromParcel(data);
      reply.writeNoException();
      // The reply uses the same framing as the request: 1 followed by the Bundle, or 0 alone.
      // Write flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
      if (bundle != null)
      {
        reply.writeInt(1);
        bundle.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      break;
    case 9:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      // Code 9 carries two plain ints ahead of its optional Intent, and they must be read to reach
      // the Intent's presence flag.
      data.readInt();
      data.readInt();
      if (data.readInt() != 0)
        Intent.CREATOR.createFromParcel(data);
      reply.writeNoException();
      break;
    case 10:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      if (data.readInt() != 0)
        WalletFragmentInitParams.CREATOR.createFromParcel(data);
      reply.writeNoException();
      break;
    case 11:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      if (data.readInt() != 0)
        MaskedWalletRequest.CREATOR.createFromParcel(data);
      reply.writeNoException();
      break;
    case 12:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      data.readInt();
      reply.writeNoException();
      break;
    case 13:
    {
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      // The int is written after the no-exception header, which is the order in which the caller
      // reads them.
      int fragmentId = b();
      reply.writeNoException();
      reply.writeInt(fragmentId);
      break;
    }
    case 14:
      data.enforceInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      if (data.readInt() != 0)
        MaskedWallet.CREATOR.createFromParcel(data);
      reply.writeNoException();
      break;
    // interface descriptor query
    case 1598968902:
      // No token check here; the reply holds only the descriptor string.
      reply.writeString("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
      break;
    default:
      // Binder handles its own system codes here and returns false for codes it does not know, and
      // that value becomes this method's result.
      success = super.onTransact(code, data, reply, flags);
      break;
    }
    return success;
  }
}
