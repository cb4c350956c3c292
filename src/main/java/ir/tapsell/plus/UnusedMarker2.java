/*
 * Empty final class with no fields, methods or state.
 */
package ir.tapsell.plus;

public final class UnusedMarker2 {
}
