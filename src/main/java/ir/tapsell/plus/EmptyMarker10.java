/*
 * Marker implementation of TypedCallback with no members of its own.
 */
package ir.tapsell.plus;

public final class EmptyMarker10 implements TypedCallback {
}
