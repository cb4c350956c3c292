/*
 * Static numeric helpers: sign functions, truncation toward zero, inverse hyperbolic functions,
 * logarithms and NaN-checked rounding. The inverse hyperbolic functions compare the input against
 * MathConstants thresholds and pick a closed formula, a large-value shortcut or a short series for
 * each range.
 */
package ir.tapsell.plus;

public abstract class MathKt extends MathBase {
    /**
     * This method and every other discard, drop and skip method has an empty body; it accepts a
     * value and does nothing with it.
     */
    @InlineOnly
    @SinceVersion(version = "1.2")
    public static void discardDouble(double value) {
    }

    @InlineOnly
    @SinceVersion(version = "1.2")
    public static void discardFloat(float value) {
    }

    @InlineOnly
    @SinceVersion(version = "1.2")
    public static void discardInt(int value) {
    }

    @InlineOnly
    @SinceVersion(version = "1.2")
    public static void discardLong(long value) {
    }

    @InlineOnly
    @SinceVersion(version = "1.2")
    public static void dropDouble(double value) {
    }

    @InlineOnly
    @SinceVersion(version = "1.2")
    public static void dropFloat(float value) {
    }

    @InlineOnly
    @SinceVersion(version = "1.2")
    public static void skipDouble(double value) {
    }

    @InlineOnly
    @SinceVersion(version = "1.2")
    public static void skipFloat(float value) {
    }

    @SinceVersion(version = "1.2")
    public static void skipInt(int value) {
    }

    @SinceVersion(version = "1.2")
    public static void skipLong(long value) {
    }

    /**
     * Returns -1, 0 or 1. For example, signum(-7) is -1 and signum(0) is 0.
     */
    public static int signum(int value) {
        if (value < 0) {
            return -1;
        }
        return value > 0 ? 1 : 0;
    }

    public static int signumLong(long value) {
        if (value < 0) {
            return -1;
        }
        return value > 0 ? 1 : 0;
    }

    @SinceVersion(version = "1.2")
    public static final double truncate(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return value > 0.0d ? Math.floor(value) : Math.ceil(value);
    }

    @SinceVersion(version = "1.2")
    public static final float truncateFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return (float) (value > 0.0f ? Math.floor(value) : Math.ceil(value));
    }

    @SinceVersion(version = "1.2")
    public static final double acosh(double value) {
        if (value < 1.0d) {
            return Double.NaN;
        }
        if (value > MathConstants.INV_SQRT_EPSILON) {
            return Math.log(value) + MathConstants.LN_2;
        }
        // dX is the distance from 1. Below FOURTH_ROOT_EPSILON the closed formula is replaced by
        // sqrt(2*dX), with a cubic correction unless sqrt(dX) is tinier still.
        double dX = value - 1;
        if (dX >= MathConstants.FOURTH_ROOT_EPSILON) {
            return Math.log(Math.sqrt((value * value) - 1) + value);
        }
        // series expansion near 1
        double dSqrt = Math.sqrt(dX);
        if (dSqrt >= MathConstants.SQRT_EPSILON) {
            dSqrt -= dSqrt * dSqrt * dSqrt / 12;
        }
        return Math.sqrt(2.0d) * dSqrt;
    }

    @SinceVersion(version = "1.2")
    public static final double asinh(double value) {
        if (value >= MathConstants.FOURTH_ROOT_EPSILON) {
            return value > MathConstants.INV_FOURTH_ROOT_EPSILON ? value > MathConstants.INV_SQRT_EPSILON ? Math.log(value) + MathConstants.LN_2 : Math.log((1 / (value * 2)) + (value * 2)) : Math.log(Math.sqrt((value * value) + 1) + value);
        }
        if (value <= (-MathConstants.FOURTH_ROOT_EPSILON)) {
            // Negative inputs use odd symmetry, asinh(-x) = -asinh(x).
            return -asinh(-value);
        }
        return Math.abs(value) >= MathConstants.SQRT_EPSILON ? value - (value * value * value / 6) : value;
    }

    @SinceVersion(version = "1.2")
    public static final double atanh(double value) {
        if (Math.abs(value) >= MathConstants.FOURTH_ROOT_EPSILON) {
            return Math.log((1 + value) / (1 - value)) / 2;
        }
        return Math.abs(value) > MathConstants.SQRT_EPSILON ? (value * value * value / 3) + value : value;
    }

    @SinceVersion(version = "1.2")
    public static final double logBase(double value, double base) {
        if (base <= 0.0d || base == 1.0d) {
            return Double.NaN;
        }
        return Math.log(value) / Math.log(base);
    }

    @SinceVersion(version = "1.2")
    public static final double log2(double value) {
        return Math.log(value) / MathConstants.LN_2;
    }

    @SinceVersion(version = "1.2")
    public static final float log2Float(float value) {
        return (float) (Math.log(value) / MathConstants.LN_2);
    }

    @SinceVersion(version = "1.2")
    public static final float logBaseFloat(float value, float base) {
        if (base <= 0.0f || base == 1.0f) {
            return Float.NaN;
        }
        return (float) (Math.log(value) / Math.log(base));
    }

    @SinceVersion(version = "1.2")
    public static int roundToInt(double value) {
        if (!Double.isNaN(value)) {
            if (value > 2147483647d) {
                return Integer.MAX_VALUE;
            }
            return value < -2147483648d ? Integer.MIN_VALUE : (int) Math.round(value);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    @SinceVersion(version = "1.2")
    public static long roundToLong(double value) {
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    @SinceVersion(version = "1.2")
    public static int roundToIntFloat(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    @SinceVersion(version = "1.2")
    public static long roundToLongFloat(float value) {
        return roundToLong(value);
    }
}
