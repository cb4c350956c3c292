// Stands for Kotlin's Number.toBigDecimal() (w: the number's decimal text as a BigDecimal).
package ir.tapsell.plus;

import java.math.BigDecimal;

public final class ql2 {
    public static BigDecimal w(Number value) {
        return new BigDecimal(value.toString());
    }
}
