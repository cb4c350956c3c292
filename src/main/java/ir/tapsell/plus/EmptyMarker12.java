/*
 * Declares an empty interface with no methods, usable as a marker type.
 */
package ir.tapsell.plus;

public interface EmptyMarker12 {
}
