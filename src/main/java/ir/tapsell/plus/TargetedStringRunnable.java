/*
 * Runnable that passes one stored message to the target relay's listener when run. The listener is
 * read from the relay at run time, not at construction.
 */
package ir.tapsell.plus;

public final class TargetedStringRunnable implements Runnable {
    public final StringEventRelay target;
    public final String message;

    public TargetedStringRunnable(StringEventRelay target, String message) {
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        StringEventRelay target = this.target;
        String message = this.message;

        target.listener.deliver(message);
    }
}
