/*
 * Each run takes the lock of a shared CountdownState and decrements its pending count. When the
 * count reaches zero the countdown finishes, and when it drops below zero an IllegalStateException
 * is stored instead. Once the state is closed, runs change nothing.
 */
package ir.tapsell.plus;

public final class DelayedRunnable implements Runnable {
    public final CountdownState state;

    public DelayedRunnable(CountdownState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        CountdownState countdown = this.state;
        synchronized (countdown.lock) {
            if (countdown.closed) {
                return;
            }
            countdown.pendingCount--;
            if (countdown.pendingCount > 0) {
                return;
            }
            if (countdown.pendingCount < 0) {
                IllegalStateException illegalStateException = new IllegalStateException();
                synchronized (countdown.lock) {
                    countdown.failure = illegalStateException;
                }
                return;
            }
            countdown.finish();
        }
    }
}
