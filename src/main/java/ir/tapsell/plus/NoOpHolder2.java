/*
 * Declares an empty final class with no fields or methods, so it has no state or behaviour.
 */
package ir.tapsell.plus;

public final class NoOpHolder2 {
}
