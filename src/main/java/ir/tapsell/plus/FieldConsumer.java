package ir.tapsell.plus;

/**
 * Adapts an ObservedValue into a ThrowingConsumer: given a ValueObserver, it calls onValue with
 * the held value; any other argument type fails with ClassCastException.
 */
public final class FieldConsumer implements ThrowingConsumer {
    public final ObservedValue delegate;

    public FieldConsumer(ObservedValue observedValue) {
        this.delegate = observedValue;
    }

    @Override // ir.tapsell.plus.ThrowingConsumer
    public final void accept(Object obj) {
        ((ValueObserver) obj).onValue(this.delegate);
    }
}
