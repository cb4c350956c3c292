// Stands for kotlin.text.StringsKt (D3 = dropLast).
package ir.tapsell.plus;

import kotlin.text.StringsKt;

public final class xh4 {
    public static CharSequence D3(CharSequence text, int n) {
        return StringsKt.dropLast(text, n);
    }
}
