/*
 * Completes a result sink from a service connection's callbacks: on connect it sets the client's
 * service as the result, and on suspension or a dead remote object it sets an exception instead.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.DeadObjectException;

public final class GmsConnectionCallbacks implements GmsClient2.ConnectionCallbacks {
    public final RemoteCacheFetcher client;
    public final ResultSink taskCompletion;

    public GmsConnectionCallbacks(
            RemoteCacheFetcher client, ResultSink taskCompletion) {
        this.taskCompletion = taskCompletion;
        this.client = client;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        try {
            // getService can throw DeadObjectException when the remote side is gone; that is
            // reported through the sink rather than thrown to the caller.
            taskCompletion.setResult((AdRequestProxy2) client.connection.getService());
        } catch (DeadObjectException e) {
            taskCompletion.setException(e);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // The message carries the cause code so the suspension reason is kept in the error.
        RuntimeException wrapped = new RuntimeException(io.netty.util.internal.SharedHelpers.prefixedInt(cause, "onConnectionSuspended: "));
        taskCompletion.setException(wrapped);
    }
}
