/*
 * Singleton that supplies one FeatureFlagsImpl, created once at class load. Suppliers.ofInstance
 * hands back that same object on every get, so every isEnabled call reads the enabled flag from
 * one shared instance.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FeatureFlagsSupplier implements Supplier {
    public static final FeatureFlagsSupplier INSTANCE = new FeatureFlagsSupplier();
    public final Supplier supplier = Suppliers.ofInstance(new FeatureFlagsImpl(0));

    @RuntimeMethodMarker
    public static boolean isEnabled() {
        return ((FeatureFlags) INSTANCE.get()).enabled();
    }
    @Override
    public final Object get() {
        return (FeatureFlags) this.supplier.get();
    }
}
