/*
 * Returns a new {1, 2, 3} array on each call, so callers can change their copy.
 */
package ir.tapsell.plus;

public final class DefaultIntValues {
    public static int[] getDefaultValues() {
        return new int[] {1, 2, 3};
    }
}
