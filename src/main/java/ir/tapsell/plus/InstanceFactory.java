/*
 * Wraps a fixed value as a provider whose get returns it unchanged; of rejects null, while
 * ofNullable maps null to the shared EMPTY instance instead of allocating.
 */
package ir.tapsell.plus;

public final class InstanceFactory<T> implements InstanceProvider<T>, LazyInstance<T> {
    public static final InstanceFactory EMPTY = new InstanceFactory<>(null);
    public final Object value;

    public InstanceFactory(Object value) {
        this.value = value;
    }

    public static <T> InstanceProvider<T> of(T instance) {
        NullGuard.requireNonNull(instance, "instance cannot be null");
        return new InstanceFactory<>(instance);
    }

    public static <T> InstanceProvider<T> ofNullable(T instance) {
        return instance == null ? EMPTY : new InstanceFactory<>(instance);
    }

    @Override
    public final T get() {
        return (T) this.value;
    }
}
