/*
 * Runnable whose run calls FlagHolder.initialize on whichever thread executes it.
 */
package ir.tapsell.plus;

public final class InitRunnable implements Runnable {
    public InitRunnable() {}

    @Override
    public final void run() {
        FlagHolder.initialize();
    }

    public InitRunnable(int i) {}
}
