/*
 * Stand-in for the wallet library's MaskedWalletRequest: only the CREATOR that reads it from a parcel.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaskedWalletRequest {
    public static final Parcelable.Creator<MaskedWalletRequest> CREATOR = new Parcelable.Creator<MaskedWalletRequest>() {
        @Override
        public MaskedWalletRequest createFromParcel(Parcel in) {
            // Reads nothing from the parcel; the library's creator reads the request's fields.
            return new MaskedWalletRequest();
        }

        @Override
        public MaskedWalletRequest[] newArray(int size) {
            return new MaskedWalletRequest[size];
        }
    };
}
