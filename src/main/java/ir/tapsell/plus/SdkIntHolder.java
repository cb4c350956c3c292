/*
 * Caches the Android SDK level once, when the class loads, as a nullable Integer.
 */
package ir.tapsell.plus;

public abstract class SdkIntHolder {
   public static final Integer sdkInt;

   // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
   static {
      Integer fallback = null;
      Integer value;
      try {
         // Looking up Build.VERSION by name avoids a compile-time link to android.os, so on a
         // plain JVM the lookup fails and the value becomes null.
         Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
         if (field instanceof Integer) {
            value = (Integer) field;
         } else {
            value = null;
         }
      } catch (Throwable e) {
         value = null;
      }
      // For example, a reading of 0 or -1 becomes null, the same as a failed lookup.
      sdkInt = value != null && value.intValue() > 0 ? value : fallback;
   }
}
