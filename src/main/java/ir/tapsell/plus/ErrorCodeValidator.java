/*
 * Shared validator that treats a code as known when ErrorCodes.zzb returns non-null for it.
 */
package ir.tapsell.plus;

public final class ErrorCodeValidator implements IntVerifier {
    public static final ErrorCodeValidator INSTANCE = new ErrorCodeValidator();

    @Override
    public final boolean isKnownErrorCode(int code) {
        return ErrorCodes.zzb(code) != null;
    }
}
