/*
 * On every source info refresh, calls the registry's refresh listener, whatever source or timeline
 * triggered it.
 */
package ir.tapsell.plus;

public final class ServiceDisconnectListener implements SourceInfoListener {
    public final MediaSourceRegistry manager;

    public ServiceDisconnectListener(MediaSourceRegistry registry) {
        this.manager = registry;
    }

    @Override // ir.tapsell.plus.SourceInfoListener
    public final void onSourceInfoRefreshed(MediaSourceDelegate mediaSourceDelegate, Timeline timeline) {
        this.manager.refreshListener.onRefreshRequested();
    }
}
