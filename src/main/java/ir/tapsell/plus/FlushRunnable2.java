/*
 * Flushes the service's current target when run; target is read at run time, and a null target
 * makes the run do nothing.
 */
package ir.tapsell.plus;

public final class FlushRunnable2 implements Runnable {
    public final FlushingService service;

    public FlushRunnable2(FlushingService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        FlushTarget target = this.service.target;
        if (target != null) {
            target.flush();
        }
    }
}
