/*
 * Runnable that, when run, hands the stored listener to the dispatcher's dispatch method, so the
 * notification happens on whatever thread runs it.
 */
package ir.tapsell.plus;

public final class NotifyRunnable implements Runnable {

    public final VideoComponentListener target;
    public final ListenerDispatcher callbacks;

    public NotifyRunnable(VideoComponentListener player, ListenerDispatcher sender) {
        this.target = player;
        this.callbacks = sender;
    }

    @Override
    public final void run() {
        callbacks.dispatch(target);
    }
}
