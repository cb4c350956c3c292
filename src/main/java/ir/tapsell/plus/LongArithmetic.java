/*
 * Overflow-aware long helpers. checkedAdd throws on overflow, divide rounds a quotient by a
 * RoundingMode, gcd runs the binary algorithm on non-negative inputs, and saturatedMultiply clamps
 * to Long.MIN_VALUE or Long.MAX_VALUE.
 */
package ir.tapsell.plus;

import java.math.RoundingMode;

public final class LongArithmetic {
    public static long checkedAdd(long i, long j) {
        long result = i + j;
        // Overflow needs both operands of one sign and a sum of the other: ~(i ^ j) is negative
        // for equal signs, i ^ result for a changed sign. Long.MAX_VALUE + 1 wraps to
        // Long.MIN_VALUE, so it throws.
        if ((~(i ^ j) & (i ^ result)) < 0) {
            throw new ArithmeticException(GeneralUtils.joinWithLong(io.netty.util.internal.SharedHelpers.builderWithLong("overflow: checkedAdd(", ", ", i), ")", j));
        }
        return result;
    }

    public static long divide(long j, long j2, RoundingMode roundingMode) {
        // A null mode throws NullPointerException here; a zero divisor throws ArithmeticException
        // on the next line.
        roundingMode.getClass();
        long div = j / j2;
        long rem = j - (j2 * div);
        if (rem == 0) {
            return div;
        }
        // +1 when the exact quotient is positive, -1 when negative
        int signum = (int) ((j ^ j2) >> 63) | 1;
        boolean increment;
        switch (roundingMode) {
            case UNNECESSARY:
                BitOperations.checkCondition(false);
                increment = false;
                break;
            case DOWN:
                increment = false;
                break;
            case FLOOR:
                // E.g. divide(-7, 2, FLOOR): div -3, rem -1, signum -1, so it returns -4.
                increment = signum < 0;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                long absRem = Math.abs(rem);
                // Positive means the remainder is past halfway, zero is an exact tie. divide(7, 2,
                // HALF_EVEN): div 3, l2 = 1 - (2 - 1) = 0, 3 is odd, result 4.
                long l2 = absRem - (Math.abs(j2) - absRem);
                if (l2 == 0) {
                    increment = roundingMode == RoundingMode.HALF_UP
                            || (roundingMode == RoundingMode.HALF_EVEN && (div & 1) != 0);
                } else {
                    increment = l2 > 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    // Binary GCD of two non-negative values
    public static long gcd(long i, long j) {
        BitOperations.checkNonNegative("a", i);
        BitOperations.checkNonNegative("b", j);
        if (i == 0) {
            return j;
        }
        if (j == 0) {
            return i;
        }
        // Factors of two are stripped, then the larger value becomes the odd part of the
        // difference until both meet. gcd(12, 18): 3 and 9, 6 reduces to 3, shifted back by min(2,
        // 1) gives 6.
        int zc = Long.numberOfTrailingZeros(i);
        long j3 = i >> zc;
        int zc2 = Long.numberOfTrailingZeros(j);
        long j4 = j >> zc2;
        while (j3 != j4) {
            long delta = j3 - j4;
            long mask = delta >> 63;
            long minDeltaOrZero = mask & delta;
            long jPlusDelta = delta - minDeltaOrZero - minDeltaOrZero;
            j3 = jPlusDelta >> Long.numberOfTrailingZeros(jPlusDelta);
            j4 += minDeltaOrZero;
        }
        return j3 << Math.min(zc, zc2);
    }

    public static long saturatedMultiply(long x, long y) {
        int a = Long.numberOfLeadingZeros(x);
        int b = Long.numberOfLeadingZeros(~x) + a;
        int c = Long.numberOfLeadingZeros(y) + b;
        int d = c + Long.numberOfLeadingZeros(~y);
        // A total above 65 means the product cannot overflow; 3 * 4 scores 62 + 0 + 61 + 0 = 123.
        if (d > 65) {
            return x * y;
        }
        // Long.MAX_VALUE for a positive product, Long.MIN_VALUE for a negative one
        long limit = ((x ^ y) >>> 63) + Long.MAX_VALUE;
        // Since & binds before |, this multiplies only for totals of 64 or more, except
        // Long.MIN_VALUE times a negative; the division check then confirms the result.
        // Long.MAX_VALUE * 2 totals 63, giving Long.MAX_VALUE.
        if (((d < 64 ? 1 : 0) | (y == Long.MIN_VALUE ? 1 : 0) & (x < 0L ? 1 : 0)) == 0) {
            long result = x * y;
            if (x == 0 || result / x == y) {
                return result;
            }
        }
        return limit;
    }
}
