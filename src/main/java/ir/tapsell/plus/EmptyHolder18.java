/*
 * Empty class with no fields, and both constructors ignore their arguments.
 */
package ir.tapsell.plus;

public final class EmptyHolder18 {
    public EmptyHolder18() {
    }

    public EmptyHolder18(int i) {
    }
}
