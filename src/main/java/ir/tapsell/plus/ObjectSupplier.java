/*
 * Supplier that creates a new BundleSignals on every get. getInstance returns the shared instance
 * that SupplierRegistry holds.
 */
package ir.tapsell.plus;

public final class ObjectSupplier implements ValueSupplier2 {
    public ObjectSupplier() {
    }

    @Override
    public final Object get() {
        return new BundleSignals();
    }

    public ObjectSupplier(int unused) {
    }

    public static ObjectSupplier getInstance() {
        return SupplierRegistry.objectSupplier;
    }
}
