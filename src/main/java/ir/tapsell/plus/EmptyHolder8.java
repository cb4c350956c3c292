/*
 * Declares a final class that has no members or behaviour.
 */
package ir.tapsell.plus;

public final class EmptyHolder8 {
}
