/*
 * Supplier that builds a new SignalCache on every get; getInstance returns the shared instance
 * held in ProviderInstances.
 */
package ir.tapsell.plus;

public final class InstanceProvider implements ValueSupplier2 {

    public InstanceProvider() {
    }

    public static InstanceProvider getInstance() {
        return ProviderInstances.instanceProvider;
    }

    @Override
    public final Object get() {
        return new SignalCache();
    }

    public InstanceProvider(int i) {
    }
}
