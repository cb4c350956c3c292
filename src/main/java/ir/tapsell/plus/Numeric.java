/*
 * Declares a comparable, serializable number type. It offers conversions to primitive and Number
 * forms, predicates for finiteness, sign, integrality and NaN, comparisons with other Numeric
 * values, and arithmetic that returns Numeric results. equals, hashCode and toString are
 * redeclared here, but Object's versions still satisfy them.
 */
package ir.tapsell.plus;

import java.io.Serializable;
import java.util.function.Function;

public interface Numeric extends Comparable<Numeric>, Serializable {
    double doubleValue();

    @Override
    boolean equals(Object obj);

    float floatValue();

    String getName();

    @Override
    int hashCode();

    int intValue();

    boolean isCompatibleWith(Numeric numeric);

    boolean isEqualTo(Numeric numeric);

    boolean isFinite();

    boolean isGreaterThan(Numeric numeric);

    boolean isInteger();

    boolean isLessOrEqual(Numeric numeric);

    boolean isNaN();

    boolean isNegative();

    boolean isPositive();

    boolean isRational();

    boolean lessThan(Numeric numeric);

    long longValue();

    Numeric max(Numeric numeric);

    Numeric min(Numeric numeric);

    Numeric negate();

    Numeric pow(int i);

    Numeric reciprocal();

    Numeric subtract(Numeric numeric);

    @Override
    String toString();

    Numeric withValue(Number number);

    /**
     * Returns a function that turns a plain Number into a Numeric.
     */
    Function<Number, Numeric> converter();

    Numeric divide(Numeric numeric);

    Numeric gcd(Numeric numeric);

    Number toNumber();

    Numeric parse(String str, int i);

    Numeric plus(Numeric numeric);

    Numeric remainder(Numeric numeric);

    Numeric multiply(Numeric numeric);

    Numeric scale(int i);
}
