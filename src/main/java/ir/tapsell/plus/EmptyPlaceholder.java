/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package ir.tapsell.plus;

public final class EmptyPlaceholder {
}
