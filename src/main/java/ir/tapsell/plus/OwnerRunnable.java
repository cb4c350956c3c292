/*
 * Runnable that reads the holder's callback when it runs, invokes it, and does nothing if the
 * callback is null at that moment.
 */
package ir.tapsell.plus;

public final class OwnerRunnable implements Runnable {
    public final AdHolder owner;

    public OwnerRunnable(AdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdCallback callback = this.owner.callback;
        if (callback == null) {
            return;
        }
        callback.invoke();
    }
}
