/*
 * A Runnable that does nothing, shared through a single INSTANCE where a task is needed but no
 * work is.
 */
package ir.tapsell.plus;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
