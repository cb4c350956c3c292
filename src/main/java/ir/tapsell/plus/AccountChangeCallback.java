/*
 * Adapts account-change results to a callback: each onAccountChangeEvents call forwards its status
 * and response, with the callback given at construction, to AccountChangeUtils.dispatch.
 */
package ir.tapsell.plus;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;

public final class AccountChangeCallback extends AccountChangeStubBase {

    public final ResultCallback5 callback;

    public AccountChangeCallback(ResultCallback5 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAccountChangeEvents(Status status, AccountChangeEventsResponse response) {
        AccountChangeUtils.dispatch(status, response, callback);
    }
}
