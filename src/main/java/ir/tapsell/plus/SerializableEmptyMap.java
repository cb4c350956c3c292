/*
 * Serializable singleton: readResolve replaces any deserialized copy with the shared instance, so
 * identity checks against instance still hold after deserialization.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public final class SerializableEmptyMap implements Serializable {
   private static final long serialVersionUID = 0L;
   public static final SerializableEmptyMap instance = new SerializableEmptyMap();

   private final Object readResolve() {
      return instance;
   }
}
