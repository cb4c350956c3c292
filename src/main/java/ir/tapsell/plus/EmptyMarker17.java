/*
 * Final class with no fields, methods or behaviour.
 */
package ir.tapsell.plus;

public final class EmptyMarker17 {
}
