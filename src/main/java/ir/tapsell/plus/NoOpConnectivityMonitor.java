/*
 * A Glide ConnectivityMonitor whose onStart, onStop and onDestroy all do nothing, so no
 * connectivity changes are watched.
 */
package ir.tapsell.plus;

import com.bumptech.glide.manager.ConnectivityMonitor;

public final class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
