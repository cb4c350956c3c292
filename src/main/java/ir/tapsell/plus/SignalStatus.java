/*
 * Pairs a success flag with an optional RuntimeException. The static block creates shared SUCCESS
 * and FAILURE values, each with a null exception. When SignalConfig.DISABLED is true, both stay
 * null instead.
 */
package ir.tapsell.plus;

public final class SignalStatus {
    public final boolean success;
    public final RuntimeException exception;
    public static SignalStatus FAILURE;
    public static SignalStatus SUCCESS;

    static {
        if (SignalConfig.DISABLED) {
            FAILURE = null;
            SUCCESS = null;
        } else {
            boolean success = false;
            RuntimeException exception = null;
            FAILURE = new SignalStatus(success, exception);
            success = true;
            SUCCESS = new SignalStatus(success, exception);
        }
    }

    public SignalStatus(boolean success, RuntimeException exception) {
        this.success = success;
        this.exception = exception;
    }
}
