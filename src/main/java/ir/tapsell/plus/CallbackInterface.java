/*
 * Binder interface with two calls, one delivering a file descriptor and one a result object, each
 * able to throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzba;

public interface CallbackInterface extends IInterface {
    void onFileReady(ParcelFileDescriptor fd) throws RemoteException;

    void onResult(zzba zzba) throws RemoteException;
}
