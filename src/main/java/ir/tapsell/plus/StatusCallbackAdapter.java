/*
 * Status callback that completes the wrapped result callback through TaskUtils, passing
 * Boolean.TRUE as the result for the received status.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackAdapter extends com.google.android.gms.common.api.internal.e.a {

    public final ResultCallback5 callback;

    public StatusCallbackAdapter(ResultCallback5 resultCallback5) {
        this.callback = resultCallback5;
    }

    @Override
    public final void W2(Status status) {
        TaskUtils.trySetResultOrException(status, Boolean.TRUE, this.callback);
    }
}
