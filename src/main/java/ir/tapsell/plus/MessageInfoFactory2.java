/*
 * Provides message info only for classes assignable to hv9, and only when type is 0. g reports
 * whether a class is supported, and d fetches its info from the hv9 machinery. DEFAULT_INSTANCE
 * uses type 0.
 */
package ir.tapsell.plus;

public final class MessageInfoFactory2 implements ana {
   public static final MessageInfoFactory2 DEFAULT_INSTANCE = new MessageInfoFactory2(0);
   public final int type;

   public MessageInfoFactory2(int type) {
      this.type = type;
   }

   @Override
   public final boolean g(Class messageType) {
      switch (this.type) {
         case 0:
            return hv9.class.isAssignableFrom(messageType);
         default:
            return false;
      }
   }

   @Override
   public final yza d(Class messageType) {
      switch (this.type) {
         case 0:
            if (hv9.class.isAssignableFrom(messageType)) {
               try {
                  Class<? extends hv9> generatedClass = messageType.asSubclass(hv9.class);
                  // Asks hv9.a for the given subclass and calls g with operation 3 and null
                  // arguments. Any exception is rethrown as a RuntimeException naming the class.
                  return (yza)hv9.a(generatedClass).g(3, null, null);
               } catch (Exception e) {
                  throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
               }
            } else {
               throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
            }
         default:
            // Non-zero types always throw here, which matches g returning false for them.
            throw new IllegalStateException("This should never be called.");
      }
   }
}
