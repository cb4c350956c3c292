/*
 * Immutable holder for a single int set at construction.
 */
package ir.tapsell.plus;

public final class IntValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
