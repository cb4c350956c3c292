/*
 * Holds a single integer constant, VALUE, which is zero.
 */
package ir.tapsell.plus;

public final class Constants {

    public static final int VALUE = 0;
}
