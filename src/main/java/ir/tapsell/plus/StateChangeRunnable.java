/*
 * Runnable that passes its stored flag and timestamp to the owner's listener when it runs; the
 * listener is read from the owner at run time.
 */
package ir.tapsell.plus;

public final class StateChangeRunnable implements Runnable {
    public final EventProxy owner;
    public final boolean flag;
    public final long timeUs;

    public StateChangeRunnable(EventProxy owner, boolean flag, long timeUs) {
        this.owner = owner;
        this.flag = flag;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        this.owner.listener.onStateChanged(this.flag, this.timeUs);
    }
}
