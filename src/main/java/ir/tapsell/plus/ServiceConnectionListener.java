/*
 * Bridges Android service binding callbacks to a ServiceConnectionManager: each callback logs the
 * component name through the manager's logger and then queues a task on the manager instead of
 * acting directly.
 */
package ir.tapsell.plus;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionListener implements ServiceConnection {
    public final ServiceConnectionManager manager;

    public ServiceConnectionListener(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceConnectionManager manager = this.manager;
        manager.logger.log("LmdServiceConnectionManager.onServiceConnected(%s)", componentName);
        // The binder travels inside the queued task together with this listener.
        manager.enqueue(new ServiceConnectedTask(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionManager manager = this.manager;
        manager.logger.log("LmdServiceConnectionManager.onServiceDisconnected(%s)", componentName);
        // Disconnection queues an unlink task carrying only this listener, since this callback
        // receives no binder.
        manager.enqueue(new BinderUnlinkTask(this));
    }
}
