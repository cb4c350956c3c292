/*
 * Declares an empty final class with no members or behaviour.
 */
package ir.tapsell.plus;

public final class EmptyHolder10 {
}
