/*
 * Binder interface that receives the outcome of a sign-in request as a Status plus a
 * BeginSignInResult.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.Status;

public interface SignInResultCallback extends IInterface {
    void onSignInResult(Status status, BeginSignInResult beginSignInResult) throws RemoteException;
}
