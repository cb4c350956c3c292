/*
 * Binder interface for sign-in outcomes: one completion call carrying an account and a Status,
 * plus separate disconnect and revoke calls, each able to throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onSignInComplete(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;
    void onDisconnect(Status status) throws RemoteException;
    void onRevokeAccess(Status status) throws RemoteException;
}
