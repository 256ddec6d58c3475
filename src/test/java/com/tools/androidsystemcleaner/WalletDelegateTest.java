/*
 * Drives ll$a through onTransact the way a remote caller would. Each request starts with an
 * interface token, and each reply starts with the exception header, which is read before the
 * result. The anonymous subclass supplies a() and b(). The test checks that transactions 3 and 13
 * answer with these, that 8 sends back the Bundle it receives, and that a token for another
 * interface is refused with SecurityException.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.internal.ll$a;

import org.junit.Test;

public class WalletDelegateTest extends AppFixture {
    private static final String DESCRIPTOR = "com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate";
    private final Binder view = new Binder();

    /** The caller's part of the delegate: the view and the fragment id. */
    private final ll$a delegate = new ll$a() {
        @Override
        public d a() {
            // d has only asBinder, so a lambda serves here; it hands back the view Binder that
            // code 3 must return.
            return () -> view;
        }

        @Override
        public int b() {
            return 7;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    };

    private Parcel call(int code, Parcel data) throws Exception {
        // Rewinds both parcels, since writing leaves the position at the end.
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        assertTrue(delegate.onTransact(code, data, reply, 0));
        reply.setDataPosition(0);
        return reply;
    }

    private static Parcel request(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Test
    public void answersViewFragmentIdBundleAndDescriptor() throws Exception {
        Parcel data = request(DESCRIPTOR);
        data.writeStrongBinder(null);
        data.writeStrongBinder(null);
        data.writeInt(0);
        Parcel reply = call(3, data);
        reply.readException();
        assertSame(view, reply.readStrongBinder());

        reply = call(13, request(DESCRIPTOR));
        reply.readException();
        assertEquals(7, reply.readInt());

        Bundle state = new Bundle();
        state.putString("step", "masked");
        data = request(DESCRIPTOR);
        // 1 marks a non-null Bundle ahead of its contents; the reply uses the same marker before
        // the Bundle.
        data.writeInt(1);
        state.writeToParcel(data, 0);
        reply = call(8, data);
        reply.readException();
        assertEquals(1, reply.readInt());
        assertEquals("masked", Bundle.CREATOR.createFromParcel(reply).getString("step"));

        // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor and
        // needs no token.
        assertEquals(DESCRIPTOR, call(1598968902, Parcel.obtain()).readString());
    }

    @Test(expected = SecurityException.class)
    public void refusesAnotherDescriptor() throws Exception {
        call(13, request("some.other.Interface"));
    }
}
