/*
 * Callback that takes one value and may throw any checked exception.
 */
package ir.tapsell.plus;

public interface ThrowingConsumer {
    void accept(Object value) throws Exception;
}
