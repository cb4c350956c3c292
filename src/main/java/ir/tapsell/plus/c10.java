// Stands for kotlin.text.CharsKt (k = digitToInt).
package ir.tapsell.plus;

import kotlin.text.CharsKt;

public final class c10 {
    public static int k(char c) {
        return CharsKt.digitToInt(c);
    }
}
