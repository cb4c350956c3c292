/*
 * Holds one ValueCell, created with 0 at construction and handed out as is by getValue.
 */
package ir.tapsell.plus;

public final class ValueHolder {
    public final ValueCell value;

    public ValueHolder() {
        this.value = new ValueCell(0);
    }

    public final ValueCell getValue() {
        return this.value;
    }
}
