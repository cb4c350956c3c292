/*
 * Holder with no state and two constructors. The int argument is ignored.
 */
package ir.tapsell.plus;

public final class EmptyConfigHolder {
    public EmptyConfigHolder() {
    }

    public EmptyConfigHolder(int i) {
    }
}
