/*
 * When run, detaches the manager's death recipient from the service's binder, then clears the
 * manager's service reference and bound flag so later code sees no live connection.
 */
package ir.tapsell.plus;

import android.os.IInterface;

public final class BinderUnlinkTask implements Runnable {
    public final ServiceConnectionListener listener;

    public BinderUnlinkTask(ServiceConnectionListener serviceConnectionListener) {
        this.listener = serviceConnectionListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceConnectionListener serviceConnectionListener = this.listener;
        serviceConnectionListener.manager.logger.debug("unlinkToDeath");
        ServiceConnectionManager connectionManager = serviceConnectionListener.manager;
        IInterface service = connectionManager.service;
        // Needs a non-null service; the step must come before the null assignment below, which
        // drops the only reference used to reach the binder.
        service.asBinder().unlinkToDeath(connectionManager.deathRecipient, 0);
        connectionManager.service = null;
        connectionManager.bound = false;
    }
}
