/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package ir.tapsell.plus;

public final class EmptyMarker15 {
}
