/*
 * An immutable closed range from start to endInclusive over Comparable values; contains and
 * emptiness checks are delegated to RangeDefaults.Helper. Equality and hashing treat every empty
 * range as one value: any two empty ranges are equal, and every empty range hashes to -1, which
 * keeps equals and hashCode consistent.
 */
package ir.tapsell.plus;

public final class ComparableRange3 implements RangeDefaults {
   public final Comparable start;
   public final Comparable endInclusive;

   public ComparableRange3(Comparable start, Comparable endInclusive) {
      this.start = start;
      this.endInclusive = endInclusive;
   }

   @Override
   public final boolean contains(Comparable comparable) {
      return RangeDefaults.Helper.contains(this, comparable);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ComparableRange3) {
         ComparableRange3 range = (ComparableRange3) other;
         // two empty ranges are equal regardless of their bounds
         if (RangeDefaults.Helper.isEmpty(this) && RangeDefaults.Helper.isEmpty(range)) {
            return true;
         }
         return KotlinIntrinsics.areEqual(this.start, range.start)
               && KotlinIntrinsics.areEqual(this.endInclusive, range.endInclusive);
      }
      return false;
   }

   @Override
   public final Comparable getEndInclusive() {
      return this.endInclusive;
   }

   @Override
   public final Comparable getStart() {
      return this.start;
   }

   @Override
   public final int hashCode() {
      // For a non-empty range the hash is 31 times the start's hash plus the end's hash; for
      // example, hashes 2 and 5 give 67.
      return RangeDefaults.Helper.isEmpty(this) ? -1 : this.start.hashCode() * 31 + this.endInclusive.hashCode();
   }

   @Override
   public final boolean isEmpty() {
      return RangeDefaults.Helper.isEmpty(this);
   }

   @Override
   public final String toString() {
      // Prints the bounds joined by two dots, for example 1..5, whether or not the range is empty.
      return this.start + ".." + this.endInclusive;
   }
}
