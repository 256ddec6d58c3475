/*
 * Stand-in for the wallet library's WalletFragmentInitParams: only the CREATOR that reads it from a parcel.
 */
package com.google.android.gms.wallet.fragment;

import android.os.Parcel;
import android.os.Parcelable;

public final class WalletFragmentInitParams {
    public static final Parcelable.Creator<WalletFragmentInitParams> CREATOR = new Parcelable.Creator<WalletFragmentInitParams>() {
        @Override
        public WalletFragmentInitParams createFromParcel(Parcel in) {
            // Reads nothing from the parcel; the library's creator reads the parameters' fields.
            return new WalletFragmentInitParams();
        }

        @Override
        public WalletFragmentInitParams[] newArray(int size) {
            return new WalletFragmentInitParams[size];
        }
    };
}
