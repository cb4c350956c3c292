/*
 * Has no state; hashCode and equals both throw NullPointerException, so instances cannot be hashed
 * or compared.
 */
package ir.tapsell.plus;

public final class ThrowingValue {

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
