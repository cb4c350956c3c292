/*
 * Outcome of a package verification: a valid flag and, on failure, a message and an optional
 * cause. Instances are built through success or failure, and throwIfFailed turns a failed result
 * into a SecurityException.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

@ReturnValueChecked
public final class PackageVerificationResult {

    public final boolean valid;

   public final String message;

    public final Throwable cause;

    public PackageVerificationResult(final String message, final Throwable cause, final boolean valid) {
        this.valid = valid;
        this.message = message;
        this.cause = cause;
    }

    @NonNull
    public static PackageVerificationResult success(@NonNull final String tag, final int length) {
        return new PackageVerificationResult(null, null, true);
    }

    @NonNull
    public static PackageVerificationResult failure(@NonNull final String tag,
                                                    @NonNull final String message, @MaybeNull final Throwable cause) {
        return new PackageVerificationResult(message, cause, false);
    }

    public final void throwIfFailed() {
        if (!valid) {
            // The prefix marks where the exception came from, and a null message appears as the
            // text "null".
            final String message = "PackageVerificationRslt: " + this.message;
            if (cause != null) {
                throw new SecurityException(message, cause);
            } else {
                throw new SecurityException(message);
            }
        }
    }

    public final boolean isValid() {
        return valid;
    }
}
