/*
 * Runnable that stores a newly connected service binder on its ServiceBinding, clears the
 * connecting flag and then notifies the callbacks with an empty Bundle.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IBinder;

public final class ServiceConnectedTask implements Runnable {
    public final ServiceBinding owner;
    public final IBinder binder;

    public ServiceConnectedTask(ServiceBinding serviceBinding, IBinder iBinder) {
        this.owner = serviceBinding;
        this.binder = iBinder;
    }

    @Override
    public final void run() {
        ServiceBinding serviceBinding = this.owner;
        IBinder iBinder = this.binder;
        // State is updated before onConnected so that callbacks already see the service set.
        serviceBinding.connecting = false;
        serviceBinding.service = iBinder;
        String.valueOf(iBinder);
        Bundle bundle = new Bundle();
        serviceBinding.callbacks.onConnected(bundle);
    }
}
