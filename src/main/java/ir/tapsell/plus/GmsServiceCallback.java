/*
 * Binder interface with three callbacks, each receiving an int status code and either extras, a
 * binder with extras, or a binder with a zzk value.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.zzk;

public interface GmsServiceCallback extends IInterface {

    void onStatusResult(int statusCode, @NonNull Bundle extras) throws RemoteException;

    void onServiceResult(int statusCode, @NonNull IBinder binder, @NonNull Bundle extras) throws RemoteException;

    void onServiceResultWithInfo(int statusCode, IBinder binder, zzk info) throws RemoteException;
}
