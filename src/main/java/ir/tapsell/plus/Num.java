package ir.tapsell.plus;

import java.io.Serializable;
import java.util.function.Function;

/**
 * The indicators' number type. The indicators call it under two sets of names: the descriptive
 * ones (plus, minus, ...) and short ones (h1, i1, ...); the short ones are the same operations.
 */
public interface Num extends Comparable<Num>, Serializable {
    Num plus(Num augend);

    Num minus(Num subtrahend);

    Num multipliedBy(Num multiplicand);

    Num dividedBy(Num divisor);

    Num remainder(Num divisor);

    Num negate();

    Num pow(int n);

    Num pow(Num n);

    Num sqrt();

    Num sqrt(int precision);

    Num log();

    Num floor();

    Num ceil();

    Num min(Num other);

    Num max(Num other);

    Num abs();

    boolean isEqual(Num other);

    boolean isLessThan(Num other);

    boolean isGreaterThan(Num other);

    boolean isGreaterThanOrEqual(Num other);

    boolean isLessThanOrEqual(Num other);

    boolean isZero();

    boolean isPositive();

    boolean isPositiveOrZero();

    boolean isNegative();

    boolean isNegativeOrZero();

    boolean isNaN();

    int intValue();

    long longValue();

    float floatValue();

    double doubleValue();

    Number getDelegate();

    Num numOf(Number number);

    Num numOf(String text, int precision);

    Function<Number, Num> function();

    String getName();

    default Num h1(Num augend) {
        return plus(augend);
    }

    default Num i1(Num subtrahend) {
        return minus(subtrahend);
    }

    default Num o2(Num multiplicand) {
        return multipliedBy(multiplicand);
    }

    default Num g3(Num divisor) {
        return dividedBy(divisor);
    }

    default Num i0() {
        return abs();
    }

    default Num I3(Num other) {
        return min(other);
    }

    default Num r3(Num other) {
        return max(other);
    }

    default Num E() {
        return sqrt();
    }

    default Num H3() {
        return log();
    }

    default boolean M2(Num other) {
        return isGreaterThan(other);
    }

    default boolean m3(Num other) {
        return isLessThan(other);
    }

    default boolean N1(Num other) {
        return isGreaterThanOrEqual(other);
    }

    default boolean G1(Num other) {
        return isLessThanOrEqual(other);
    }

    default boolean D1(Num other) {
        return isEqual(other);
    }

    default boolean B() {
        return isZero();
    }

    default boolean K() {
        return isNaN();
    }

    default Num a(Number number) {
        return numOf(number);
    }

    default Function<Number, Num> t() {
        return function();
    }
}
