/*
 * Each get() wraps a new BindingSource from the provider in a new CallbackBinding on BACKGROUND,
 * caching nothing.
 */
package ir.tapsell.plus;

public final class ValueSupplier3 implements ValueSupplier2 {

    public final Provider5 source;

    public ValueSupplier3(Provider5 provider) {
        this.source = provider;
    }

    @Override
    public final Object get() {
        return new CallbackBinding((BindingSource) this.source.get(), CallbackExecutor.BACKGROUND);
    }
}
