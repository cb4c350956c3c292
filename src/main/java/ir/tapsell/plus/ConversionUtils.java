/*
 * Static helpers that convert pixels by screen density, encode bytes as lowercase hex and decode
 * hex back to bytes, check whether the caller is on the main looper, and test strings and display
 * metrics for null, empty or zero-density values.
 */
package ir.tapsell.plus;

import android.os.Looper;
import android.util.DisplayMetrics;

public final class ConversionUtils {
    public static final int INVALID_DENSITY = 0;
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static long toDp(double px, int type, DisplayMetrics metrics) {
        // Divides by density and rounds to the nearest long; with density 2.0, 15 px gives 7.5,
        // which rounds to 8.
        return Math.round(px / (double) metrics.density);
    }

    public static String toHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int counter = 0; counter < bytes.length; counter++) {
            // Masking with 0xFF maps a signed byte to 0..255, so byte -1 becomes 255 and is
            // written as "ff" from its high and low nibbles.
            int c = bytes[counter] & 0xFF;
            hexChars[counter * 2] = HEX_DIGITS[c >>> 4];
            hexChars[counter * 2 + 1] = HEX_DIGITS[c & 0x0F];
        }
        return new String(hexChars);
    }

    public static boolean isMainThread() {
        //noinspection ConstantConditions
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isDensityValid(DisplayMetrics displayMetrics) {
        return displayMetrics != null && displayMetrics.density != 0.0F;
    }

    public static byte[] hexToBytes(String s) {
        int len = s.length();
        // Odd lengths are rejected before allocating, since each output byte needs a pair of
        // characters.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("String must be of even-length");
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // The first character is the high nibble; for example "1f" gives (1 << 4) + 15 = 31.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }
}
