/*
 * Empty final class with no fields or methods, so it holds no state and has no behaviour.
 */
package ir.tapsell.plus;

public final class PlaceholderClass {
}
