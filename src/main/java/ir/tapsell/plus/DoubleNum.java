/*
 * Wraps a double as a Num whose arithmetic builds a new instance rather than changing this one. An
 * operand whose isNaN is true turns plus, minus, multipliedBy, dividedBy, remainder, min and max
 * into the shared NaNHolder.NaN, and the isLessThan-style checks report false for it. Other
 * operands are cast to DoubleNum, so mixing in a different Num implementation fails with
 * ClassCastException. Numeric conversions all pass through getDelegate, which boxes the value.
 */
package ir.tapsell.plus;

import java.util.function.Function;


/**
 * Implements {@link Num} based on a double value.
 *
 * @see Num
 */
public final class DoubleNum implements Num {

    private static final long serialVersionUID = -2611177221813615070L;

    public final double value;

    public DoubleNum(double value) {
        this.value = value;
    }

    public Double getValue() { return this.value; }

    public static DoubleNum ofNumber(Number n) {
        // Goes through the text form, e.g. a BigDecimal of 1.25 becomes "1.25" and then 1.25;
        // digits beyond double precision are lost.
        return new DoubleNum(Double.parseDouble(n.toString()));
    }

    /**
     * Widening a long to double is exact only up to 2^53 in magnitude; larger values are rounded.
     */
    public static DoubleNum ofLong(long val) {
        return new DoubleNum(val);
    }

    public static DoubleNum ofShort(short val) {
        return new DoubleNum(val);
    }

    public static DoubleNum ofFloat(float val) {
        return new DoubleNum(val);
    }

    public static DoubleNum ofInt(int val) {
        return new DoubleNum(val);
    }

    public static DoubleNum ofString(String val) {
        // Unparsable text throws NumberFormatException and null throws NullPointerException.
        return new DoubleNum(Double.parseDouble(val));
    }

    @Override
    public boolean isNaN() {
        // Returns false whatever value holds; NaN is recognised elsewhere by comparing against
        // NaNHolder.NaN.
        return false;
    }

    @Override
    public int compareTo(Num other) {
        // Any comparison involving NaNHolder.NaN reports equal; otherwise Double.compare decides,
        // which also orders -0.0 below 0.0.
        if (this == NaNHolder.NaN || other == NaNHolder.NaN) {
            return 0;
        }
        DoubleNum thisDouble = this;
        DoubleNum otherDouble = (DoubleNum) other;
        return Double.compare(thisDouble.value, otherDouble.value);
    }

    /**
     * @return <tt>a + b</tt>
     */
    @Override
    public Num plus(Num augend) {
        if (augend.isNaN()) {
            return NaNHolder.NaN;
        }
        double sum = this.value + ((DoubleNum) augend).value;
        return new DoubleNum(sum);
    }

    /**
     * @return <tt>a - b</tt>
     */
    @Override
    public Num minus(Num subtrahend) {
        if (subtrahend.isNaN()) {
            return NaNHolder.NaN;
        }
        double sum = this.value - ((DoubleNum) subtrahend).value;
        return new DoubleNum(sum);
    }

    /**
     * @return <tt>a * b</tt>
     */
    @Override
    public Num multipliedBy(Num factor) {
        if (factor.isNaN()) {
            return NaNHolder.NaN;
        }
        double product = this.value * ((DoubleNum) factor).value;
        return new DoubleNum(product);
    }

    /**
     * @return <tt>a / b</tt>
     */
    @Override
    public Num dividedBy(Num divisor) {
        // A zero divisor gives NaNHolder.NaN instead of an infinity, e.g. 5 divided by 0 returns
        // NaN.
        if (divisor.isNaN() || divisor.isZero()) {
            return NaNHolder.NaN;
        }
        double quotient = this.value / ((DoubleNum) divisor).value;
        return new DoubleNum(quotient);
    }

    /**
     * @return <tt>a % b</tt>
     */
    @Override
    public Num remainder(Num divisor) {
        if (divisor.isNaN()) {
            return NaNHolder.NaN;
        }
        // Java's % keeps the sign of the dividend: -7 % 3 gives -1.0 and 7 % -3 gives 1.0.
        double quotient = this.value % ((DoubleNum) divisor).value;
        return new DoubleNum(quotient);
    }

    @Override
    public Num negate() {
        return new DoubleNum(-value);
    }

    @Override
    public Num pow(int n) {
        // Math.pow with an int exponent, e.g. 2 to the 10 gives 1024.0 and 2 to the -1 gives 0.5.
        return new DoubleNum(Math.pow(value, n));
    }

    @Override
    public Num pow(Num n) {
        // The exponent comes from n.doubleValue, so any Num implementation is accepted here
        // without the DoubleNum cast.
        return new DoubleNum(Math.pow(value, n.doubleValue()));
    }

    /**
     * @return <tt>a == b</tt>
     */
    @Override
    public boolean isEqual(Num other) {
        // Exact equality, unlike equals which allows a tolerance: 0.1 + 0.2 against 0.3 is false
        // here but true under equals.
        return !other.isNaN() && this.value == ((DoubleNum) other).value;
    }

    /**
     * @return <tt>a &lt; b</tt>
     */
    @Override
    public boolean isLessThan(Num other) {
        if (other.isNaN())
            return false;
        return this.compareTo(other) < 0;
    }

    /**
     * @return <tt>a &gt; b</tt>
     */
    @Override
    public boolean isGreaterThan(Num other) {
        if (other.isNaN())
            return false;
        return this.compareTo(other) > 0;
    }

    /**
     * @return <tt>a &gt;= b</tt>
     */
    @Override
    public boolean isGreaterThanOrEqual(Num other) {
        if (other.isNaN())
            return false;
        // Treats every compareTo result above -1 as greater-or-equal.
        return this.compareTo(other) > -1;
    }

    /**
     * @return <tt>a &lt;= b</tt>
     */
    @Override
    public boolean isLessThanOrEqual(Num other) {
        if (other.isNaN())
            return false;
        return this.compareTo(other) < 1;
    }

    @Override
    public boolean isZero() {
        // Both 0.0 and -0.0 count as zero, since == treats them as equal.
        return value == 0d;
    }

    @Override
    public boolean isPositive() {
        return value > 0d;
    }

    @Override
    public boolean isPositiveOrZero() {
        return value >= 0d;
    }

    @Override
    public boolean isNegative() {
        return value < 0d;
    }

    @Override
    public boolean isNegativeOrZero() {
        return value <= 0d;
    }

    @Override
    public Num sqrt() {
        // Negative values map to NaN; sqrt of 9 gives 3.0 and of -4 gives NaNHolder.NaN.
        if (value < 0) {
            return NaNHolder.NaN;
        }
        return new DoubleNum(Math.sqrt(value));
    }

    @Override
    public Num sqrt(int precision) {
        // The precision argument is ignored; double arithmetic has a fixed precision.
        return sqrt();
    }

    /**
     * Computes the natural logarithm of the value.
     *
     * @return the natural logarithm of the value, or NaN if the value is not positive
     */
    @Override
    public Num log() {
        if (value <= 0) {
            return NaNHolder.NaN;
        }
        return new DoubleNum(Math.log(value));
    }

    /**
     * Rounds the value down.
     *
     * @return the largest whole number not greater than the value
     */
    @Override
    public Num floor() {
        // Math.floor moves toward negative infinity, so -1.5 becomes -2.0.
        return new DoubleNum(Math.floor(value));
    }

    @Override
    public Num ceil() {
        // Math.ceil moves toward positive infinity, so -1.5 becomes -1.0.
        return new DoubleNum(Math.ceil(value));
    }

    @Override
    public Num min(Num other) {
        if (other.isNaN()) {
            return NaNHolder.NaN;
        }
        double smaller = Math.min(this.value, ((DoubleNum) other).value);
        return new DoubleNum(smaller);
    }

    @Override
    public Num max(Num other) {
        if (other.isNaN()) {
            return NaNHolder.NaN;
        }
        double bigger = Math.max(this.value, ((DoubleNum) other).value);
        return new DoubleNum(bigger);
    }

    @Override
    public Num abs() {
        return new DoubleNum(Math.abs(value));
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DoubleNum)) {
            return false;
        }
        DoubleNum other = (DoubleNum) obj;
        // Equality uses an absolute tolerance of 0.00001: 1.0 equals 1.000005 but not 1.00002.
        return Math.abs(value - other.value) < 0.00001;
    }

    @Override
    public int hashCode() {
        // Hashes the exact double through Double.hashCode.
        return ((Double) value).hashCode();
    }

    @Override
    public int intValue() {
        // Narrowing truncates toward zero, e.g. 3.9 gives 3 and -3.9 gives -3.
        return getDelegate().intValue();
    }

    @Override
    public long longValue() {
        return getDelegate().longValue();
    }

    @Override
    public float floatValue() {
        return getDelegate().floatValue();
    }

    @Override
    public double doubleValue() {
        return getDelegate().doubleValue();
    }

    @Override
    public Number getDelegate() {
        return value;
    }

    @Override
    public Num numOf(Number number) {
        // Converts through a fresh function obtained from function(), then casts its result to
        // Num.
        return (Num) ((NumberToNumFunction) function()).apply(number);
    }

    @Override
    public Num numOf(String text, int precision) {
        // Passes this instance along with the text and precision to NumConversions.
        return NumConversions.fromStringWithPrecision(this, text, precision);
    }

    @Override
    public Function<Number, Num> function() {
        return new NumberToNumFunction(4);
    }

    @Override
    public String getName() {
        // Returns "DoubleNum", read from the class itself so it follows a rename.
        return DoubleNum.class.getSimpleName();
    }
}
