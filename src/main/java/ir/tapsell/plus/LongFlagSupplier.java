/*
 * Static access point to a long flag whose value comes from one LongFlagFactory held by a Guava
 * supplier.
 */
package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class LongFlagSupplier implements Supplier {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();
    /**
     * Suppliers.ofInstance returns the same LongFlagFactory object on every get.
     */
    public final Supplier supplier = Suppliers.ofInstance(new LongFlagFactory(0));

    @FlagAccessor
    public static long getValue() {
        // The supplied object is cast to LongFlagValue, so LongFlagFactory must implement it or
        // this throws ClassCastException.
        return ((LongFlagValue) INSTANCE.get()).getLongValue();
    }

    @Override
    public final Object get() {
        return (LongFlagValue) this.supplier.get();
    }
}
