/*
 * Connects to a GMS-based service on its own HandlerThread, fetches one response and puts it on a
 * blocking queue for another thread to take. The constructor starts the thread and then the
 * connection; onConnected requests the response using the stored type, name and id, logs the
 * timing, then disconnects and quits the thread. A failed or suspended connection instead puts a
 * placeholder response built with null and 1 on the queue, so a reader still gets an item. Each
 * timing is measured from startTime.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzfrg;
import com.google.android.gms.internal.ads.zzfri;

import java.util.concurrent.LinkedBlockingQueue;

public final class GassDgClient implements GmsClient2.ConnectionCallbacks, GmsClient2.ConnectionFailedListener {
    public final String clientId;
    public final int clientType;
    public final GassServiceClient gmsClient;
    public final HandlerThread handlerThread;
    public final LinkedBlockingQueue responseQueue;
    public final long startTime;
    public final TimingLogger logger;
    public final String clientName;

    public GassDgClient(Context context, int clientType, String clientName, String clientId, TimingLogger logger) {
        this.clientName = clientName;
        this.clientType = clientType;
        this.clientId = clientId;
        this.logger = logger;

        // Callbacks run on this thread's looper, which is passed to the client below.
        this.handlerThread = new HandlerThread("GassDGClient");
        this.handlerThread.start();
        this.startTime = System.currentTimeMillis();
        // This object acts as both the connection listener and the failure listener.
        this.gmsClient = new GassServiceClient(context, this.handlerThread.getLooper(), this, this, 19621000);
        this.responseQueue = new LinkedBlockingQueue();
        // Connecting is the last step, after the queue exists, because the callbacks put results
        // into it.
        this.gmsClient.checkAvailabilityAndConnect();
    }

    /**
     * Disconnects only when the client is connected or still connecting; otherwise it does
     * nothing.
     */
    public final void disconnect() {
        if (this.gmsClient == null) {
            return;
        }
        if (this.gmsClient.isConnected()) {
            this.gmsClient.disconnect();
            return;
        }
        if (this.gmsClient.isConnecting()) {
            this.gmsClient.disconnect();
        }
    }

    /**
     * Logs the code together with the milliseconds elapsed since j; for example, a j taken 250 ms
     * earlier logs 250.
     */
    public final void reportTiming(int i, long j, Exception exception) {
        this.logger.logTiming(i, System.currentTimeMillis() - j, exception);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        GassService service;
        zzfri response;
        long j = this.startTime;
        HandlerThread handlerThread = this.handlerThread;
        // If the service cannot be obtained, service stays null and the fetch is skipped.
        try {
            service = (GassService) this.gmsClient.getService();
        } catch (IllegalStateException e) {
            service = null;
        } catch (DeadObjectException e2) {
            service = null;
        }
        if (service != null) {
            try {
                response = service.fetchResponse(new zzfrg(1, this.clientType, this.clientName, this.clientId));
                reportTiming(5011, j, null);
                // The queue was created with no capacity, so it is unbounded and this put does not
                // wait for room.
                this.responseQueue.put(response);
            } catch (Throwable e3) {
                try {
                    reportTiming(2010, j, new Exception(e3));
                } catch (Throwable th) {
                    disconnect();
                    handlerThread.quit();
                    throw th;
                }
            }
            // Teardown follows the single fetch attempt, whether that attempt succeeded or failed.
            disconnect();
            handlerThread.quit();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            reportTiming(4012, this.startTime, null);
            // The placeholder response keeps a reader that is waiting on the queue from blocking
            // indefinitely.
            this.responseQueue.put(new zzfri(null, 1));
        } catch (InterruptedException e) {
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        try {
            reportTiming(4011, this.startTime, null);
            this.responseQueue.put(new zzfri(null, 1));
        } catch (InterruptedException e) {
        }
    }
}
