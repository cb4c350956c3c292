/*
 * Binder interface to an account service. It fetches account change events, per-account detail
 * bundles and tokens, and a bundle for a given string, and it can clear a token. Every call can
 * throw RemoteException when the remote call fails.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;

public interface IAccountService extends IInterface {
    AccountChangeEventsResponse getAccountChangeEvents(AccountChangeEventsRequest accountChangeEventsRequest) throws RemoteException;

    @ApiMarker
    Bundle getAccountDetails(Account account) throws RemoteException;

    Bundle getPackageBundle(String str) throws RemoteException;

    @ApiMarker
    Bundle getTokenForAccount(Account account, String str, Bundle bundle) throws RemoteException;

    Bundle clearAuthToken(String str, Bundle bundle) throws RemoteException;
}
