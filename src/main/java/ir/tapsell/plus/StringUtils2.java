// Stands for kotlin.text.StringsKt as the code calls it under this name (isBlank, isEmpty, endsWith, replace with defaults).
package ir.tapsell.plus;

import kotlin.text.StringsKt;

public final class StringUtils2 {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, char oldChar, char newChar, boolean ignoreCase, int defaults, Object marker) {
        return StringsKt.replace(text, oldChar, newChar, defaults == 0 && ignoreCase);
    }
}
