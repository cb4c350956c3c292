/*
 * Sends an account operation to a remote service. v casts the connected client, takes its
 * AccountService and calls execute with a new OperationCallback bound to this operation and the
 * stored account. k wraps a failure Status in a StatusResult. a casts its argument and forwards it
 * to the Result2 overload.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class AccountClientOperation extends com.google.android.gms.common.api.internal.b.a {
    public final Account account;

    public AccountClientOperation(Api api, ApiClient2 apiClient, Account account) {
        super(api, apiClient);
        this.account = account;
    }

    @Override
    public final void a(Object obj) {
        a((Result2) obj);
    }

    @Override
    public final Result2 k(Status status) {
        return new StatusResult(status, 1);
    }

    @Override
    public final void v(Api.ApiCallbackHolder client) throws RemoteException {
        ((AccountService) ((AccountServiceClient) client).getService()).execute(new OperationCallback(1, this), this.account);
    }
}
