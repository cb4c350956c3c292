/*
 * Checked exception with a message and an optional cause, so callers must catch or declare it.
 */
package ir.tapsell.plus;

public final class ProviderException extends Exception {
    public ProviderException(String message) {
        super(message);
    }
    public ProviderException(String message, Throwable th) {
        super(message, th);
    }
}
