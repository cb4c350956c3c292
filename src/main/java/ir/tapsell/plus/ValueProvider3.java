package ir.tapsell.plus;

public final class ValueProvider3 implements ValueSupplier2 {
    public final ListenerHolder holder;

    public ValueProvider3(ListenerHolder listenerHolder) {
        this.holder = listenerHolder;
    }

    @Override
    public final Object get() {
        // Reads the holder's field on every call, so later changes to it are seen.
        return this.holder.value;
    }
}
