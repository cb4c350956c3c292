/*
 * Provider that builds a new CounterServicePair on every get, with the counter from the first
 * provider and the service handle from the second.
 */
package ir.tapsell.plus;

public final class PairProvider2 implements ValueSupplier2 {
    public final Provider5 first;
    public final Provider5 second;

    public PairProvider2(Provider5 provider5, Provider5 provider52) {
        this.first = provider5;
        this.second = provider52;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        AtomicCounter atomicCounter = (AtomicCounter) this.first.get();
        // The second provider must be a ServiceHandleModule, or this cast throws.
        ServiceHandle serviceHandle = ((ServiceHandleModule) this.second).provideServiceHandle();
        return new CounterServicePair(atomicCounter, serviceHandle);
    }
}
