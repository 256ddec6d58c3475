/*
 * Stand-in for the wallet library's WalletFragmentOptions: only the CREATOR that reads it from a parcel.
 */
package com.google.android.gms.wallet.fragment;

import android.os.Parcel;
import android.os.Parcelable;

public final class WalletFragmentOptions {
    public static final Parcelable.Creator<WalletFragmentOptions> CREATOR = new Parcelable.Creator<WalletFragmentOptions>() {
        @Override
        public WalletFragmentOptions createFromParcel(Parcel in) {
            // Reads nothing from the parcel; the library's creator reads the options' fields.
            return new WalletFragmentOptions();
        }

        @Override
        public WalletFragmentOptions[] newArray(int size) {
            return new WalletFragmentOptions[size];
        }
    };
}
