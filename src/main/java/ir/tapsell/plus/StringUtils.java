/*
 * Treats a null string and a zero-length string alike as empty.
 */
package ir.tapsell.plus;

public abstract class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
