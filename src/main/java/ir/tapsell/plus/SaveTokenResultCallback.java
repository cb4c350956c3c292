/*
 * Remote callback interface that delivers the Status and SaveAccountLinkingTokenResult of a
 * save-token request; the call may throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.api.Status;

public interface SaveTokenResultCallback extends IInterface {

    void onSaveTokenResult(Status status, SaveAccountLinkingTokenResult result) throws RemoteException;

}
