/*
 * Builds a new Config on each get from the ConfigValues of the source, which must be a
 * ValueHolderProvider.
 */
package ir.tapsell.plus;

public final class TaskSupplier implements ValueSupplier2 {

    public final Provider source;

    public TaskSupplier(Provider source) {
        this.source = source;
    }

    @Override
    public final Config get() {
        // Any other Provider type fails here with a ClassCastException.
        ConfigValues value = ((ValueHolderProvider) this.source).getValue();
        return new Config(value);
    }
}
