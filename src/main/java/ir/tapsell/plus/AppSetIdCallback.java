/*
 * Binder callback that receives the outcome of an app set ID request: a Status and result info
 * that may be null.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public interface AppSetIdCallback extends IInterface {
    void onResult(Status status, @Nullable zzc info) throws RemoteException;
}
