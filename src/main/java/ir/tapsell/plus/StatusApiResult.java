/*
 * A ConnectionCallbackAdapter whose failure result is the failing Status itself, returned
 * unchanged as the Result2.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.Status;

public abstract class StatusApiResult extends ConnectionCallbackAdapter {
    public StatusApiResult(t6 api, ApiClient2 googleApiClient) {
        super(api, googleApiClient);
    }

    @Override
    public final Result2 createFailureResult(Status value) {
        return value;
    }
}
