/*
 * A binder interface that receives the status and result of a save-password request; each call may
 * throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.api.Status;

public interface SavePasswordResultCallback extends IInterface {
    void onSavePasswordResult(Status status, SavePasswordResult savePasswordResult) throws RemoteException;
}
