/*
 * Reacts to Glide connectivity changes by calling the request tracker's f() when the network comes
 * back. The call is made under the request manager's lock.
 */
package ir.tapsell.plus;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

public final class ConnectivityRestartListener implements ConnectivityMonitor.ConnectivityListener {
    public final RequestManager requestManager;
    public final RequestTracker requestTracker;

    public ConnectivityRestartListener(RequestManager requestManager2,
                                       RequestTracker requestTracker2) {
        this.requestManager = requestManager2;
        this.requestTracker = requestTracker2;
    }

    @Override
    public final void onConnectivityChanged(boolean z) {
        // A loss of connectivity (false) is ignored.
        if (z) {
            // The tracker call runs while holding the request manager's monitor.
            synchronized (this.requestManager) {
                this.requestTracker.f();
                return;
            }
        }
    }
}
