/*
 * Casts each accepted object to Event and calls its dispatch.
 */
package ir.tapsell.plus;

public final class EventConsumer implements ThrowingConsumer {
    public EventConsumer() {}

    @Override
    public final void accept(Object event) {
        ((Event) event).dispatch();
    }

    public EventConsumer(int i) {}
}
