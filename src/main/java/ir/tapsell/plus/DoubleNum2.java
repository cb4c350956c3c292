/*
 * Wraps a primitive double as a Numeric, with factories from other number types and arithmetic
 * that returns new instances. Binary operations return NaNValue.INSTANCE when the other operand
 * reports isNaN; otherwise they cast it to DoubleNum2, so any other non-NaN Numeric type throws
 * ClassCastException. Ordering goes through compareTo on the raw doubles, while equals allows a
 * small tolerance and isEqual does not.
 */
package ir.tapsell.plus;

import java.util.function.Function;

public final class DoubleNum2 implements Numeric {
   private static final long serialVersionUID = -2611177221813615070L;
   public final double value;

   public DoubleNum2(double value) {
      this.value = value;
   }

   public static Numeric fromFloat(float value) {
      return new DoubleNum2(value);
   }

   public static Numeric fromInt(int value) {
      return new DoubleNum2(value);
   }

   public static Numeric fromLong(long value) {
      return new DoubleNum2(value);
   }

   /**
    * Goes through toString and Double.parseDouble, so a Number works only if its string parses as
    * a double; otherwise NumberFormatException is thrown.
    */
   public static Numeric fromNumber(Number value) {
      return new DoubleNum2(Double.parseDouble(value.toString()));
   }

   public static Numeric parse(String value) {
      return new DoubleNum2(Double.parseDouble(value));
   }

   public static Numeric fromShort(short value) {
      return new DoubleNum2(value);
   }

   @Override
   public final Numeric multipliedBy(Numeric other) {
      if (other.isNaN()) {
         return NaNValue.INSTANCE;
      }
      double otherValue = ((DoubleNum2) other).value;
      return new DoubleNum2(this.value * otherValue);
   }

   @Override
   public final Numeric minus(Numeric other) {
      if (other.isNaN()) {
         return NaNValue.INSTANCE;
      }
      double otherValue = ((DoubleNum2) other).value;
      return new DoubleNum2(this.value - otherValue);
   }

   @Override
   public final Numeric pow(Numeric other) {
      return new DoubleNum2(Math.pow(this.value, other.doubleValue()));
   }

   @Override
   public final Numeric plus(Numeric other) {
      if (other.isNaN()) {
         return NaNValue.INSTANCE;
      }
      double otherValue = ((DoubleNum2) other).value;
      return new DoubleNum2(this.value + otherValue);
   }

   @Override
   public final Numeric max(Numeric other) {
      if (other.isNaN()) {
         return NaNValue.INSTANCE;
      }
      double otherValue = ((DoubleNum2) other).value;
      return new DoubleNum2(Math.max(this.value, otherValue));
   }

   // The precision argument is ignored.
   @Override
   public final Numeric sqrt(int precision) {
      return this.sqrt();
   }

   @Override
   public final Numeric dividedBy(Numeric other) {
      // A zero divisor gives NaNValue.INSTANCE rather than infinity, so 1.0 divided by 0.0 returns
      // NaN here.
      if (!other.isNaN() && !other.isZero()) {
         DoubleNum2 divisor = (DoubleNum2) other;
         return new DoubleNum2(this.value / divisor.value);
      }
      return NaNValue.INSTANCE;
   }

   @Override
   public final boolean isLessThanOrEqual(Numeric other) {
      // compareTo returns 0 when NaN is involved, so the isNaN guard stops a NaN operand from
      // counting as less than or equal. The checks < 1 and > -1 in these methods mean <= 0 and >=
      // 0.
      return !other.isNaN() && this.compareTo(other) < 1;
   }

   @Override
   public final boolean isEqual(Numeric other) {
      // Compares the raw doubles exactly, unlike equals: 1.0 and 1.000001 are not isEqual, but
      // equals treats them as equal.
      if (!other.isNaN()) {
         double otherValue = ((DoubleNum2) other).value;
         if (this.value == otherValue) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean isNaN() {
      return false;
   }

   @Override
   public final boolean isGreaterThanOrEqual(Numeric other) {
      return !other.isNaN() && this.compareTo(other) > -1;
   }

   @Override
   public final boolean isLessThan(Numeric other) {
      return !other.isNaN() && this.compareTo(other) < 0;
   }

   @Override
   public final boolean isNegative() {
      return this.value < 0.0;
   }

   @Override
   public final boolean isZero() {
      return this.value == 0.0;
   }

   @Override
   public final boolean isPositive() {
      return this.value > 0.0;
   }

   @Override
   public final boolean isGreaterThan(Numeric other) {
      return !other.isNaN() && this.compareTo(other) > 0;
   }

   @Override
   public final Numeric sqrt() {
      double current = this.value;
      // Negative input returns NaNValue.INSTANCE; zero gives a DoubleNum2 of 0.0.
      if (current < 0.0) {
         return NaNValue.INSTANCE;
      }
      return new DoubleNum2(Math.sqrt(current));
   }

   @Override
   public final Numeric pow(int exponent) {
      return new DoubleNum2(Math.pow(this.value, exponent));
   }

   @Override
   public final Numeric abs() {
      return new DoubleNum2(Math.abs(this.value));
   }

   @Override
   public final Numeric remainder(Numeric other) {
      if (other.isNaN()) {
         return NaNValue.INSTANCE;
      }
      double otherValue = ((DoubleNum2) other).value;
      return new DoubleNum2(this.value % otherValue);
   }

   @Override
   public final Numeric withValue(Number number) {
      // Makes a fresh converter on each call and applies it, so the result comes from
      // NumberFunction and does not depend on this value.
      return (Numeric) ((NumberFunction) this.converter()).apply(number);
   }

   public final Double getDelegate() {
      return this.value;
   }

   @Override
   public final double doubleValue() {
      // doubleValue, floatValue, intValue and longValue all box the value through toNumber and
      // narrow it with Number's conversions, so intValue truncates: 2.9 yields 2.
      return this.toNumber().doubleValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof Numeric)) {
         return false;
      }
      // NaNValue is rejected by identity before the cast; any other Numeric that is not a
      // DoubleNum2 throws ClassCastException on the next line.
      if (other == NaNValue.INSTANCE) {
         return false;
      }
      DoubleNum2 num = (DoubleNum2) other;
      // Values within 1e-05 count as equal: 1.0 equals 1.000009 but not 1.00002.
      return Math.abs(this.value - num.value) < 1e-05;
   }

   @Override
   public final float floatValue() {
      return this.toNumber().floatValue();
   }

   @Override
   public final String getName() {
      return "DoubleNum";
   }

   @Override
   public final int hashCode() {
      // equals uses a tolerance that is not transitive, so every instance shares one hash code.
      return this.getName().hashCode();
   }

   @Override
   public final int intValue() {
      return this.toNumber().intValue();
   }

   @Override
   public final Numeric parse(String text, int precision) {
      return NumberConversions.fromStringWithPrecision(this, text, precision);
   }

   @Override
   public final long longValue() {
      return this.toNumber().longValue();
   }

   @Override
   public final int compareTo(Numeric other) {
      Numeric nan = NaNValue.INSTANCE;
      // If either side is NaNValue the result is 0, so NaN compares as equal to everything; the
      // isLessThan and isGreaterThan family guards against this with isNaN.
      if (this != nan && other != nan) {
         DoubleNum2 num = (DoubleNum2) other;
         return Double.compare(this.value, num.value);
      }
      return 0;
   }

   @Override
   public final Function<Number, Numeric> converter() {
      return new NumberFunction(2);
   }

   @Override
   public final Numeric min(Numeric other) {
      if (other.isNaN()) {
         return NaNValue.INSTANCE;
      }
      double otherValue = ((DoubleNum2) other).value;
      return new DoubleNum2(Math.min(this.value, otherValue));
   }

   @Override
   public final Number toNumber() {
      return this.value;
   }

   @Override
   public final String toString() {
      return Double.toString(this.value);
   }

   @Override
   public final boolean isPositiveOrZero() {
      return this.value >= 0.0;
   }

   @Override
   public final boolean isNegativeOrZero() {
      return this.value <= 0.0;
   }
}
