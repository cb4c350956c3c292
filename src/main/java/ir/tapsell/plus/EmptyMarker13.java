/*
 * Final class with no declared members, so it carries no state or behavior.
 */
package ir.tapsell.plus;

public final class EmptyMarker13 {
}
