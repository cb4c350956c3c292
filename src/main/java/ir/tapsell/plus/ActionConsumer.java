/*
 * Adapts the consumer interface so that each accepted object is cast to ListFlusher and has
 * dispatchOnce called on it.
 */
package ir.tapsell.plus;

public final class ActionConsumer implements ThrowingConsumer {
    public ActionConsumer() {
    }

    public ActionConsumer(int i) {
        this();
    }

    @Override // ir.tapsell.plus.ThrowingConsumer
    public final void accept(Object obj) {
        ((ListFlusher) obj).dispatchOnce();
    }
}
