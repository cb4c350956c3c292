/*
 * Single-method source whose get returns a value of type T.
 */
package ir.tapsell.plus;

public interface ValueFuture<T> {
    T get();
}
