/*
 * Forwards a status and its PendingIntent to TaskUtils.setResultOrException, together with the
 * sink held here.
 */
package ir.tapsell.plus;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public final class PendingIntentResultForwarder extends ResultStub {
    public final PendingResultSink resultSink;

    public PendingIntentResultForwarder(PendingResultSink resultSink) {
        this.resultSink = resultSink;
    }

    @Override
    public final void onPendingIntentResult(Status status, PendingIntent pendingIntent) {
        TaskUtils.setResultOrException(status, pendingIntent, this.resultSink);
    }
}
