/*
 * Sign-in callbacks whose completion handler does nothing; the int constructor ignores its
 * argument and matches the no-argument one.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public class NoOpSignInCallbacks extends SignInCallbacksBase {
    public NoOpSignInCallbacks() {
    }

    @Override
    public void onSignInComplete(zak zak) throws RemoteException {
    }

    public NoOpSignInCallbacks(int i) {
    }
}
