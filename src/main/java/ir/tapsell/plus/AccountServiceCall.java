/*
 * Adapts a stored account request into a callback that runs once a service connection exists. The
 * constructor captures the client, account, scope and extras. accept casts the connected service
 * and the result listener, then passes the captured values to the remote setAccountOptions call,
 * wrapping the listener so the result reaches it.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

public final class AccountServiceCall implements ApiCallback {
    public final AccountApiClient client;
    public final Account account;
    public final String scope;
    public final Bundle extras;

    public AccountServiceCall(AccountApiClient client, Account account, String scope, Bundle extras) {
        this.client = client;
        this.account = account;
        this.scope = scope;
        this.extras = extras;
    }

    @Override
    public final void accept(Object service, Object listener) throws RemoteException {
        Account account = this.account;
        String scope = this.scope;
        Bundle extras = this.extras;
        // Both casts throw ClassCastException if the caller pairs this callback with another
        // service or listener type; a failed remote call surfaces as RemoteException.
        GmsClient2 svc = (AccountServiceClient) service;
        ResultCallback5 task = (ResultCallback5) listener;
        ((AccountServiceProxy2) svc.getService()).setAccountOptions(new ResultCallbackStub(task), account, scope, extras);
    }
}
