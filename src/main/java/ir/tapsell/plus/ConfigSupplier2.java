/*
 * Singleton supplier whose delegate, built through Suppliers.ofInstance, hands back the same
 * FeatureFlagsImpl created at class load on every call. isEnabled reads the flag through the
 * shared INSTANCE.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ConfigSupplier2 implements Supplier {
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();
    public final Supplier delegate = Suppliers.ofInstance(new FeatureFlagsImpl(0));

    @FlagAccessor
    public static boolean isEnabled() {
        return ((FeatureFlags) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureFlags) this.delegate.get();
    }
}
