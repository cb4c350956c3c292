/*
 * Runnable that fires onEvent on the holder's service listener, looked up when run rather than
 * when built.
 */
package ir.tapsell.plus;

public final class ListenerNotifyTask implements Runnable {
    public final AdServiceHolder holder;

    public ListenerNotifyTask(AdServiceHolder handler) {
        this.holder = handler;
    }

    @Override
    public final void run() {
        holder.service.listener.onEvent();
    }
}
