/*
 * Provides one shared FeatureFlags object. delegate always returns the same DefaultFeatureFlags
 * created at construction, and isFlagEnabled reads isEnabled through the INSTANCE singleton.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FeatureFlagSupplier implements Supplier {

    public final Supplier delegate;

    public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();

    public FeatureFlagSupplier() {
        this.delegate = Suppliers.ofInstance(new DefaultFeatureFlags(0));
    }

    @PureAccessor
    public static boolean isFlagEnabled() {
        return ((FeatureFlags) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        // The cast needs the supplied object to be a FeatureFlags, or the call throws
        // ClassCastException.
        return (FeatureFlags) this.delegate.get();
    }
}
