/*
 * Supplier that, on each get, wraps the set from its provider in a new ComponentSet. The provider
 * must be a SetHolder or the cast fails.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class SetProviderAdapter2 implements ValueSupplier2 {
    public final Provider5 provider;

    public SetProviderAdapter2(Provider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Set set = ((SetHolder) this.provider).get();
        return new ComponentSet(set, 0);
    }
}
