/*
 * Binder interface with a single call, cancel(). The nested Stub receives that call from other
 * processes, and asInterface gives callers either the local object or a CancelTokenProxy over the
 * binder. Stub and asInterface use the same descriptor string, which lets queryLocalInterface find
 * a same-process implementation.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface CancelToken extends IInterface {

    void cancel() throws RemoteException;

    public abstract class Stub extends BinderStub implements CancelToken {
        public Stub() {
            super("com.google.android.gms.common.internal.ICancelToken");
        }

        @NonNull
        public static CancelToken asInterface(@NonNull IBinder binder) {
            // A null binder yields null.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            if (queryLocalInterface instanceof CancelToken) {
                return (CancelToken) queryLocalInterface;
            }
            return new CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken");
        }

        // Transaction code 2 maps to cancel()
        @Override
        public final boolean dispatchTransaction(int i, @NonNull Parcel parcel, @NonNull Parcel parcel2, int i2) throws RemoteException {
            // Any other code returns false; neither parcel nor the flags are read or written.
            if (i != 2) {
                return false;
            }
            cancel();
            return true;
        }
    }
}
