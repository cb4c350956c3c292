/*
 * Serves flag values from one shared instance. Suppliers.ofInstance makes the delegate return the
 * same DefaultFlags object on every call, and the two static accessors read their flags from it
 * through get.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FeatureFlagSupplier2 implements Supplier {

    public static final FeatureFlagSupplier2 instance = new FeatureFlagSupplier2();

    public final Supplier delegate = Suppliers.ofInstance(new DefaultFlags(0));

    @FlagAccessor
    public static boolean isPrimaryEnabled() {
        return ((FlagProvider) instance.get()).primaryEnabled();
    }

    @FlagAccessor
    public static boolean isSecondaryEnabled() {
        return ((FlagProvider) instance.get()).secondaryEnabled();
    }

    @Override
    public final Object get() {
        return (FlagProvider) this.delegate.get();
    }
}
