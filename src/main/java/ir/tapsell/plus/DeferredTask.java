/*
 * Captures an EventDispatcher2 and a timestamp so that, when the Runnable runs, the timestamp
 * reaches the dispatcher's callback through onTime.
 */
package ir.tapsell.plus;

public final class DeferredTask implements Runnable {
    public final EventDispatcher2 owner;
    public final long timestamp;

    public DeferredTask(EventDispatcher2 owner, long j) {
        this.owner = owner;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        EventDispatcher2 owner = this.owner;
        long timestamp = this.timestamp;
        int version = SdkInfo.version;
        owner.callback.onTime(timestamp);
    }
}
