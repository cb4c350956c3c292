// Stands for kotlin.text.StringsKt (c0 = isBlank, Y = endsWith with defaults).
package ir.tapsell.plus;

import kotlin.text.StringsKt;

public final class sh4 {
    public static boolean Y(String text, String suffix, boolean ignoreCase, int defaults, Object marker) {
        if ((defaults & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean c0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
