/*
 * Declares a single get method that returns an untyped value.
 */
package ir.tapsell.plus;

public interface Provider<T> {
   Object get();
}
