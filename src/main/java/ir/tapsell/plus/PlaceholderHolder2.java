/*
 * Declares an empty final class that holds no fields or methods.
 */
package ir.tapsell.plus;

public final class PlaceholderHolder2 {
}
