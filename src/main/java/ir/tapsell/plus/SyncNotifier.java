/*
 * A Runnable that passes its target to the owner's delegate handle method when run.
 */
package ir.tapsell.plus;

public final class SyncNotifier implements Runnable {
    public final EventDispatcher owner;
    public final EventTarget target;

    public SyncNotifier(EventDispatcher owner, EventTarget target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        EventDispatcher dispatcher = this.owner;
        EventTarget eventTarget = this.target;
        // Throws NullPointerException early if the dispatcher is null.
        dispatcher.getClass();
        // The empty block still takes and releases target's monitor, so run waits for any thread
        // holding it and then sees its writes.
        synchronized (eventTarget) {
        }
        int unusedApiLevel = ImageUtils.apiLevel;
        dispatcher.delegate.handle(eventTarget);
    }
}
