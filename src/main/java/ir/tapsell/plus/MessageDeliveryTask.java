/*
 * Runnable that hands the Options captured at construction to the dispatcher's listener, reading
 * that listener field only when run, not when built.
 */
package ir.tapsell.plus;

public final class MessageDeliveryTask implements Runnable {
    public final EventDispatcher2 dispatcher;
    public final Options options;

    public MessageDeliveryTask(EventDispatcher2 eventDispatcher2, Options options) {
        this.dispatcher = eventDispatcher2;
        this.options = options;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int apiLevel = DeviceInfo.apiLevel;
        this.dispatcher.listener.handle(this.options);
    }
}
