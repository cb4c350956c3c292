/*
 * Declares an empty final class that holds no state or behaviour.
 */
package ir.tapsell.plus;

public final class ReservedPlaceholder {
}
