/*
 * Holds an x and y pair and turns positions into Interpolation2 points built from them, with a
 * per-instance cache of integer results. The static factories create the cache. The implicit
 * constructor leaves it null, so valueAt on such an instance throws NullPointerException.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

import java.util.HashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LinearMapper {
   public HashMap cache;
   public double x;
   public double y;

   public static final LinearMapper fromPoint(Interpolation2 point) {
      return create(point.x, point.y);
   }

   public static final LinearMapper create(double x, double y) {
      LinearMapper mapper = new LinearMapper();
      mapper.cache = new HashMap<>();
      mapper.x = x;
      mapper.y = y;
      return mapper;
   }

   public static final LinearMapper fromIndex(int index) {
      Interpolation2 point = new Interpolation2(index);
      // Builds a temporary Interpolation2 from the index only to copy its x and y.
      return create(point.x, point.y);
   }

   public final double getY() {
      return this.y;
   }

   public final Interpolation2 pointAt(double position) {
      return Interpolation2.of(this.x, this.y, position);
   }

   public final double getX() {
      return this.x;
   }

   // Values are computed once per position and then served from the cache.
   public final int valueAt(int position) {
      // The cache is keyed by the boxed position and is not cleared if x or y are reassigned
      // later.
      Object cached = this.cache.get(position);
      Integer value = (Integer) cached;
      if (cached == null) {
         value = Interpolation2.of(this.x, this.y, (double) position).value;
         this.cache.put(position, value);
      }

      return (int) value;
   }
}
