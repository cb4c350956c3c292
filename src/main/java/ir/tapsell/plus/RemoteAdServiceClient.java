/*
 * Base for a client of a remote ad request service. A connection failure posts a ConnectionError
 * to callbackQueue, a suspension is only logged, and disconnect takes serviceClient down under
 * lock. attachToFuture adds a ContextFutureCallback to a future only when at least one of two
 * AdFlags flags is on.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Binder;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public abstract class RemoteAdServiceClient implements GmsClient2.ConnectionListener, GmsClient2.FailureListener {
    /**
     * Queue through which results and errors reach waiting callers.
     */
    protected final ResultSink callbackQueue = new ResultSink();
    @GuardedBy("lock")
    @VisibleForTesting(otherwise = 3)
    protected AdServiceConnection serviceClient;
    /**
     * Guards serviceClient and the disconnect state.
     */
    protected final Object lock = new Object();
    protected boolean isRequesting = false;
    protected zzbvx remoteService;
    protected boolean disconnectRequested = false;

    public static void attachToFuture(Context context, ListenableFuture future, Executor executor) {
        // The flags are read on each call, and when both are false no callback is attached.
        if (((Boolean) AdFlags.primaryCallbackFlag.get()).booleanValue() || ((Boolean) AdFlags.secondaryCallbackFlag.get()).booleanValue()) {
            ContextFutureCallback callback = new ContextFutureCallback();
            callback.context = context;
            FutureUtils.addCallback(future, callback, executor);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        zzm.zze("Disconnected from remote ad request service.");
        ConnectionError error = new ConnectionError(1, 0);
        this.callbackQueue.deliver(error);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        zzm.zze("Cannot connect to remote service, fallback to local instance.");
    }

    public final void disconnect() {
        synchronized (this.lock) {
            // Set inside the lock, before teardown, so code holding the same lock sees that
            // disconnect was requested.
            disconnectRequested = true;
            // disconnect is called only when the client is connected or connecting; any other
            // state is left as it is.
            if (serviceClient.isConnected()) {
                serviceClient.disconnect();
            } else if (serviceClient.isConnecting()) {
                serviceClient.disconnect();
            }
            // Sends binder commands still pending on this thread to the driver.
            Binder.flushPendingCommands();
        }
    }
}
