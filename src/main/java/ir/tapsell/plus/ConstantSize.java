/*
 * Ends a comparison chain early. getSize reports the value fixed at construction, and every
 * compare overload returns this same object without reading its arguments, so later steps in the
 * chain cannot change the result.
 */
package ir.tapsell.plus;

import java.util.Comparator;

// A chain step whose result is fixed; further comparisons leave it unchanged.
public final class ConstantSize extends ChainedComparison {
   public final int size;

   public ConstantSize(int size) {
      this.size = size;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final ChainedComparison compare(int first, int second) {
      return this;
   }

   @Override
   public final ChainedComparison compare(Object first, Object second, Comparator comparator) {
      return this;
   }

   @Override
   public final ChainedComparison compareBoolean(boolean first, boolean second) {
      return this;
   }

   @Override
   public final ChainedComparison compareBooleanInverse(boolean first, boolean second) {
      return this;
   }
}
