package ir.tapsell.plus;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/** Number conversions shared by the Num types. */
public abstract class NumConversions {
    /** Parses text to precision significant digits, rounding half up, as a Num of num's type. */
    public static Num fromStringWithPrecision(Num num, String text, int precision) {
        return num.numOf(new BigDecimal(text, new MathContext(precision, RoundingMode.HALF_UP)));
    }
}
