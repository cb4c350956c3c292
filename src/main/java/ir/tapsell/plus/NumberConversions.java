/*
 * Provides static helpers that turn a Numeric into a primitive through its toNumber value. Others
 * apply its converter to a Number or build a new Numeric from a decimal string.
 */
package ir.tapsell.plus;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public abstract class NumberConversions {
    public static double toDouble(Numeric numeric) {
        return numeric.toNumber().doubleValue();
    }

    public static float toFloat(Numeric numeric) {
        return numeric.toNumber().floatValue();
    }

    public static int toInt(Numeric numeric) {
        return numeric.toNumber().intValue();
    }

    public static boolean isNaN(Numeric numeric) {
        // Returns false for every input without reading the value.
        return false;
    }

    public static long toLong(Numeric numeric) {
        return numeric.toNumber().longValue();
    }

    public static Numeric applyUnary(Numeric numeric, Number number) {
        // The converter's result is cast back to Numeric, so it must return one.
        return (Numeric) numeric.converter().apply(number);
    }

    public static Numeric fromStringWithPrecision(Numeric numeric, String str, int precision) {
        // Rounds HALF_UP to the given count of significant digits, so "1.2345" with precision 3
        // gives 1.23 and "1.235" gives 1.24. A string that is not a number throws
        // NumberFormatException.
        return numeric.withValue(new BigDecimal(str, new MathContext(precision, RoundingMode.HALF_UP)));
    }
}
