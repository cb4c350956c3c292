// Stands for kotlin.text.StringsKt number conversions (A = toIntOrNull, C = toLongOrNull).
package ir.tapsell.plus;

import kotlin.text.StringsKt;

public final class rh4 {
    public static Integer A(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long C(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
