/*
 * Runnable that shuts down an AdManager: it notifies the event listener first and only then
 * releases the connection.
 */
package ir.tapsell.plus;

public final class ServiceShutdownTask implements Runnable {

    public final AdManager owner;

    public ServiceShutdownTask(AdManager ownerVal) {
        this.owner = ownerVal;
    }

    @Override
    public final void run() {
        AdManager manager = this.owner;
        manager.eventListener.notifyShutdown();
        manager.connection.release();
    }
}
