/*
 * Class with no fields, methods or declared constructors.
 */
package ir.tapsell.plus;

public final class EmptyMarker14 {
}
