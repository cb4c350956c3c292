/*
 * Supplies the APP_OPEN ad format value, and a shared instance is available from SharedInstances.
 */
package ir.tapsell.plus;

public final class AppOpenFormatSupplier implements ValueSupplier2 {
    public AppOpenFormatSupplier() {
    }

    public static AppOpenFormatSupplier getInstance() {
        return SharedInstances.appOpenFormatSupplier;
    }

    @Override
    public final Object get() {
        AdFormatType format = AdFormatType.APP_OPEN;
        // A null format would fail here instead of reaching the caller.
        Preconditions2.checkNotNull(format);
        return format;
    }

    /**
     * Takes an int argument that is ignored and builds the same empty object.
     */
    public AppOpenFormatSupplier(int i) {
    }
}
