/*
 * Supplier that wraps the source's SignalGenerator in a new RtbAdapterRegistry on every get call.
 */
package ir.tapsell.plus;

public final class WrappedSupplier implements ValueSupplier2 {

    public final Provider5 source;

    public WrappedSupplier(Provider5 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SignalGenerator generator = (SignalGenerator) this.source.get();
        return new RtbAdapterRegistry(generator);
    }

}
