/*
 * Holds one Value given at construction and returns that same reference from both getValue and
 * get.
 */
package ir.tapsell.plus;

public final class ValueHolder5 implements ValueSupplier2 {
    public final Value value;

    public ValueHolder5(Value value) {
        this.value = value;
    }

    public final Value getValue() {
        return this.value;
    }

    /**
     * Returns the same stored reference as getValue, typed as Object to satisfy ValueSupplier2.
     */
    @Override
    public final Object get() {
        return this.value;
    }
}
