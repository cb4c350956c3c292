/*
 * Unchecked exception that carries another throwable as its cause; both constructors just pass
 * that cause to RuntimeException.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(@NonNull Throwable cause) {
        super(cause);
    }

    public WrappedRuntimeException(Throwable cause, int code) {
        super(cause);
    }
}
