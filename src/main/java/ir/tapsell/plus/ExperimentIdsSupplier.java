/*
 * Exposes a shared instance whose get call builds a new ExperimentIds object from three fixed
 * integers each time.
 */
package ir.tapsell.plus;

public final class ExperimentIdsSupplier implements ValueSupplier2 {
    public ExperimentIdsSupplier() {}

    public static ExperimentIdsSupplier getInstance() {
        return SharedInstances.experimentIdsSupplier;
    }

    @Override
    public final Object get() {
        return new ExperimentIds(1001, 1002, 1003);
    }

    public ExperimentIdsSupplier(int i) {}
}
