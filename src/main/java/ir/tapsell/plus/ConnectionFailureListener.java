/*
 * Connection-failure callback that reports the failure to a shared ConnectionWaiter. Under the
 * waiter's lock it clears the service and connection, then wakes every thread waiting on that
 * lock. Because the service is nulled before notifyAll, woken threads read no service.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureListener implements GmsClient2.ConnectionFailedCallback {

    public final ConnectionWaiter waiter;

    public ConnectionFailureListener(ConnectionWaiter connectionWaiter) {
        this.waiter = connectionWaiter;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        synchronized (this.waiter.lock) {
            ConnectionWaiter connectionWaiter = this.waiter;
            connectionWaiter.service = null;
            if (connectionWaiter.connection != null) {
                connectionWaiter.connection = null;
            }
            // wake up threads waiting for the connection attempt to finish
            connectionWaiter.lock.notifyAll();
        }
    }
}
