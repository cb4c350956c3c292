/*
 * Exception that carries one ErrorCode, with an optional message and cause; getErrorCode returns
 * the code fixed at construction.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

public class ErrorCodeException extends AppException {
    /**
     * Set once in every constructor and final afterwards, so the code never changes after the
     * exception is built.
     */
    public final ErrorCode errorCode;

    @NonNull
    public final ErrorCode getErrorCode() {
        return this.errorCode;
    }

    public enum ErrorCode {
        BAD_CONFIG,
        UNAVAILABLE,
        TOO_MANY_REQUESTS
    }

    public ErrorCodeException(@NonNull ErrorCode errorCode2) {
        super(0);
        this.errorCode = errorCode2;
    }

    public ErrorCodeException(@NonNull String str, @NonNull ErrorCode errorCode2) {
        super(str);
        this.errorCode = errorCode2;
    }

    public ErrorCodeException(@NonNull String str, @NonNull ErrorCode errorCode2, @NonNull Throwable th) {
        super(str, th);
        this.errorCode = errorCode2;
    }
}
