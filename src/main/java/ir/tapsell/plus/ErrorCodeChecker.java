/*
 * Singleton check that treats a code as known when VideoErrorCode.fromCode returns non-null for
 * it.
 */
package ir.tapsell.plus;

public final class ErrorCodeChecker implements MessageInfoHolder {
    public static final ErrorCodeChecker INSTANCE = new ErrorCodeChecker();

    @Override
    public final boolean isKnownCode(int i) {
        return VideoErrorCode.fromCode(i) != null;
    }
}
