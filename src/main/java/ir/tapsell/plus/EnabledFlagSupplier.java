/*
 * Static access point to a boolean flag whose value comes from one FlagFactory held by a Guava
 * supplier.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class EnabledFlagSupplier implements Supplier {
    public static final EnabledFlagSupplier INSTANCE = new EnabledFlagSupplier();
    /**
     * Suppliers.ofInstance returns the same FlagFactory object on every get.
     */
    public final Supplier supplier = Suppliers.ofInstance(new FlagFactory(0));

    @FlagAccessor
    public static boolean isEnabled() {
        // The supplied object is cast to FlagValue, so FlagFactory must implement it or this
        // throws ClassCastException.
        return ((FlagValue) INSTANCE.get()).getBooleanValue();
    }

    @Override
    public final Object get() {
        return (FlagValue) this.supplier.get();
    }
}
