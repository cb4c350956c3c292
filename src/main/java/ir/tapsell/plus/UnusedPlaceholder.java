/*
 * Declares an empty final class with no fields or methods.
 */
package ir.tapsell.plus;

public final class UnusedPlaceholder {
}
