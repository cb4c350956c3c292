/*
 * Treats each delivered result as a ShutdownListener and calls its onShutdown method.
 */
package ir.tapsell.plus;

public final class ShutdownConsumer implements ResultCallback2 {
    public ShutdownConsumer() {}

    /**
     * A result of any other type throws ClassCastException.
     */
    @Override
    public final void onResult(Object obj) {
        ((ShutdownListener) obj).onShutdown();
    }

    public ShutdownConsumer(int variant) {}
}
