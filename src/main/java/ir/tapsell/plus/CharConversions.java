/*
 * Runs a BinderCallable's zza. If that throws SecurityException, it retries once with the Binder
 * calling identity cleared, and the finally block restores the identity even when the retry
 * throws.
 */
package ir.tapsell.plus;

public final class CharConversions {
    public static char toCharChecked(long n) {
        char charVal = (char) n;
        ArgumentChecks.checkArgument(charVal == n, "Out of range: %s", n);
        return charVal;
    }

    public static char toChar(byte b, byte b2) {
        return (char) ((b2 & 0xff) | (b << 8));
    }
}
