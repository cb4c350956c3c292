/*
 * Immutable pairing of a status with an account, returned through the AccountApi.AccountResult
 * getters.
 */
package ir.tapsell.plus;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

public final class AccountStatusResult implements AccountApi.AccountResult {
    public static final Account defaultAccount = new Account("DUMMY_NAME", "com.google");
    public final Account account;
    public final Status status;

    public AccountStatusResult(Status status, Account account) {
        this.status = status;
        // A null account is replaced by the shared defaultAccount, so getAccount never returns
        // null.
        this.account = account == null ? defaultAccount : account;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }
}
