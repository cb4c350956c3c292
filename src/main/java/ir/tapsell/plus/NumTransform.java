package ir.tapsell.plus;

import java.util.function.UnaryOperator;

import org.ta4j.core.num.Num;

public class NumTransform extends yt<Num> {
   public final b32 values;
   public final UnaryOperator transform;

   public NumTransform(b32<Num> values, UnaryOperator<Num> transform) {
      super(values);
      this.values = values;
      this.transform = transform;
   }

   @Override
   public final Num c(int index) {
      Num actualValue = (Num)this.values.getValue(index);
      return (Num)this.transform.apply(actualValue);
   }

   public static NumTransform plus(b32<Num> values, Number n) {
      Num num = values.a(n);
      return new NumTransform(values, new ys4(num, 0));
   }

   public static NumTransform minus(b32<Num> values, Number n) {
      Num num = values.a(n);
      return new NumTransform(values, new ys4(num, 4));
   }

   public static NumTransform times(b32<Num> values, Number n) {
      Num num = values.a(n);
      return new NumTransform(values, new ys4(num, 1));
   }

   public static NumTransform dividedBy(b32<Num> values, Number n) {
      Num num = values.a(n);
      return new NumTransform(values, new ys4(num, 2));
   }

   public static NumTransform modulo(b32<Num> values, Number n) {
      Num num = values.a(n);
      return new NumTransform(values, new ys4(num, 3));
   }

   public static NumTransform power(b32<Num> values, Number n) {
      Num num = values.a(n);
      return new NumTransform(values, new ys4(num, 5));
   }

   public static NumTransform square(b32<Num> values) {
      return new NumTransform(values, new xs4(2));
   }

   public static NumTransform identity(b32<Num> values) {
      return new NumTransform(values, new xs4(0));
   }

   public static NumTransform abs(b32<Num> values) {
      return new NumTransform(values, new xs4(1));
   }

   @Override
   public final String toString() {
      return this.getClass().getSimpleName();
   }
}
