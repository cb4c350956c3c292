// Stands for kotlin.text.StringsKt (C2 = substringBefore, h2 = split, N2 = trim; with defaults).
package ir.tapsell.plus;

import java.util.List;
import kotlin.text.StringsKt;

public final class th4 {
    public static String C2(String text, String delimiter, String missingDelimiterValue, int defaults, Object marker) {
        if ((defaults & 2) != 0) {
            missingDelimiterValue = text;
        }
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    public static CharSequence N2(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> h2(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int defaults, Object marker) {
        if ((defaults & 2) != 0) {
            ignoreCase = false;
        }
        if ((defaults & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
