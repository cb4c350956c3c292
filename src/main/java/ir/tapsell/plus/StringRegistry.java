/*
 * Process-wide static map from string keys to string values. get returns null for keys never put,
 * and put replaces any existing value.
 */
package ir.tapsell.plus;

import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

public class StringRegistry {
    public static final HashMap registry = new HashMap();

    @VisibleForTesting
    public static void clear() {
        registry.clear();
    }

    public static String get(String str) {
        return (String) registry.get(str);
    }

    public static void put(String str, String str2) {
        registry.put(str, str2);
    }
}
