/*
 * Runnable that, when run, delivers a StatusEvent built with code 3 to its listener on whichever
 * thread runs it.
 */
package ir.tapsell.plus;

public final class ScheduledCallback implements Runnable {
    public final ResultListener listener;

    public ScheduledCallback(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void run() {
        this.listener.onResult(new StatusEvent(3));
    }
}
