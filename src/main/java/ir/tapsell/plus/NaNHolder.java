package ir.tapsell.plus;

import java.util.function.Function;

/** The Num that stands for "no value": every operation gives it back, every comparison is false. */
public final class NaNHolder implements Num {
    public static final Num NaN = new NaNHolder();

    private static final long serialVersionUID = 1L;

    private NaNHolder() {
    }

    @Override
    public int compareTo(Num other) {
        return 0;
    }

    @Override
    public Num plus(Num augend) {
        return NaN;
    }

    @Override
    public Num minus(Num subtrahend) {
        return NaN;
    }

    @Override
    public Num multipliedBy(Num multiplicand) {
        return NaN;
    }

    @Override
    public Num dividedBy(Num divisor) {
        return NaN;
    }

    @Override
    public Num remainder(Num divisor) {
        return NaN;
    }

    @Override
    public Num negate() {
        return NaN;
    }

    @Override
    public Num pow(int n) {
        return NaN;
    }

    @Override
    public Num pow(Num n) {
        return NaN;
    }

    @Override
    public Num sqrt() {
        return NaN;
    }

    @Override
    public Num sqrt(int precision) {
        return NaN;
    }

    @Override
    public Num log() {
        return NaN;
    }

    @Override
    public Num floor() {
        return NaN;
    }

    @Override
    public Num ceil() {
        return NaN;
    }

    @Override
    public Num min(Num other) {
        return NaN;
    }

    @Override
    public Num max(Num other) {
        return NaN;
    }

    @Override
    public Num abs() {
        return NaN;
    }

    @Override
    public boolean isEqual(Num other) {
        return other != null && other.isNaN();
    }

    @Override
    public boolean isLessThan(Num other) {
        return false;
    }

    @Override
    public boolean isGreaterThan(Num other) {
        return false;
    }

    @Override
    public boolean isGreaterThanOrEqual(Num other) {
        return false;
    }

    @Override
    public boolean isLessThanOrEqual(Num other) {
        return false;
    }

    @Override
    public boolean isZero() {
        return false;
    }

    @Override
    public boolean isPositive() {
        return false;
    }

    @Override
    public boolean isPositiveOrZero() {
        return false;
    }

    @Override
    public boolean isNegative() {
        return false;
    }

    @Override
    public boolean isNegativeOrZero() {
        return false;
    }

    @Override
    public boolean isNaN() {
        return true;
    }

    @Override
    public int intValue() {
        return (int) Double.NaN;
    }

    @Override
    public long longValue() {
        return (long) Double.NaN;
    }

    @Override
    public float floatValue() {
        return Float.NaN;
    }

    @Override
    public double doubleValue() {
        return Double.NaN;
    }

    @Override
    public Number getDelegate() {
        return Double.NaN;
    }

    @Override
    public Num numOf(Number number) {
        return NaN;
    }

    @Override
    public Num numOf(String text, int precision) {
        return NaN;
    }

    @Override
    public Function<Number, Num> function() {
        return number -> NaN;
    }

    @Override
    public String getName() {
        return "NaN";
    }

    @Override
    public String toString() {
        return "NaN";
    }
}
