/*
 * Empty final class with no members, state or behaviour.
 */
package ir.tapsell.plus;

public final class EmptyMarker8 {
}
