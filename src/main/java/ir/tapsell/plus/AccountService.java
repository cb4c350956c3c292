/*
 * Declares the account calls a service offers, keyed by an Account, an account name or a
 * change-events request, each handing back an hm4 value rather than a direct result.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.internal.auth.zzbw;

public interface AccountService extends ServiceInterface {
    hm4 getAccountInfo(@NonNull Account account);

    hm4 getAccountChangeEvents(@NonNull AccountChangeEventsRequest accountChangeEventsRequest);

    hm4 performRequest(zzbw request);

    hm4 clearToken(@NonNull Account account, @NonNull String token, Bundle bundle);

    hm4 getAccountByName(@NonNull String accountName);
}
