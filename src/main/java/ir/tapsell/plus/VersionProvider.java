/*
 * Supplier whose get always returns one fixed version string; the int constructor ignores its
 * argument.
 */
package ir.tapsell.plus;

public final class VersionProvider implements ValueSupplier2 {
    public VersionProvider() {
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        return "a.1.4.14-google_20240908";
    }

    public VersionProvider(int i) {
    }
}
