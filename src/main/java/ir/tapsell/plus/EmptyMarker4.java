/*
 * An implementation of MarkerType that adds no members of its own.
 */
package ir.tapsell.plus;

public final class EmptyMarker4 implements MarkerType {
}
