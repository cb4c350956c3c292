/*
 * Derives each value by applying a UnaryOperator to the value at the same index of another
 * IndicatorSeries; createValue overrides the SlidingWindowCache hook. The static factories convert
 * an operand with values.numOf and pair it with a NumOperandOperator or a NumUnaryOperator, chosen
 * by an integer code. Those codes do not follow factory order: plus 0, times 1, dividedBy 2,
 * modulo 3, minus 4, power 5, and for the unary operators identity 0, abs 1, square 2.
 */
package ir.tapsell.plus;

import java.util.function.UnaryOperator;

public class NumTransform extends SlidingWindowCache<Num> {
   public final IndicatorSeries values;
   public final UnaryOperator transform;

   public NumTransform(IndicatorSeries<Num> values, UnaryOperator<Num> transform) {
      super(values);
      this.values = values;
      this.transform = transform;
   }

   @Override
   public final Num createValue(int index) {
      Num actualValue = (Num)this.values.getValue(index);
      return (Num)this.transform.apply(actualValue);
   }

   public static NumTransform plus(IndicatorSeries<Num> values, Number n) {
      // The operand is converted with values.numOf first, so the operator holds a Num from the
      // series rather than the raw Number.
      Num num = values.numOf(n);
      return new NumTransform(values, new NumOperandOperator(num, 0));
   }

   public static NumTransform minus(IndicatorSeries<Num> values, Number n) {
      Num num = values.numOf(n);
      return new NumTransform(values, new NumOperandOperator(num, 4));
   }

   public static NumTransform times(IndicatorSeries<Num> values, Number n) {
      Num num = values.numOf(n);
      return new NumTransform(values, new NumOperandOperator(num, 1));
   }

   public static NumTransform dividedBy(IndicatorSeries<Num> values, Number n) {
      Num num = values.numOf(n);
      return new NumTransform(values, new NumOperandOperator(num, 2));
   }

   public static NumTransform modulo(IndicatorSeries<Num> values, Number n) {
      Num num = values.numOf(n);
      return new NumTransform(values, new NumOperandOperator(num, 3));
   }

   public static NumTransform power(IndicatorSeries<Num> values, Number n) {
      Num num = values.numOf(n);
      return new NumTransform(values, new NumOperandOperator(num, 5));
   }

   public static NumTransform square(IndicatorSeries<Num> values) {
      // square, identity and abs take no operand; their code alone picks the operation.
      return new NumTransform(values, new NumUnaryOperator(2));
   }

   public static NumTransform identity(IndicatorSeries<Num> values) {
      return new NumTransform(values, new NumUnaryOperator(0));
   }

   public static NumTransform abs(IndicatorSeries<Num> values) {
      return new NumTransform(values, new NumUnaryOperator(1));
   }

   @Override
   public final String toString() {
      // Only the simple class name is returned, so transforms built by different factories print
      // the same text.
      return this.getClass().getSimpleName();
   }
}
