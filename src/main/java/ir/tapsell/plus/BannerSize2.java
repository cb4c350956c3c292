/*
 * Holds a two-field message with integer width (field 1) and height (field 2), each paired with
 * its own presence bit in zze. The static setters and clearers change a value together with its
 * bit, zza/zzb read the values, and zzg/zzh report whether each one is set. Every parseFrom and
 * parseDelimitedFrom overload passes DEFAULT_INSTANCE to a static lkb helper, which uses it as the
 * prototype for the parsed result. lkb reaches per-type behaviour through n1, and the static
 * initializer registers the default instance before any of these calls can run.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BannerSize2 extends lkb<BannerSize2, yr6> implements as6 {
   public static final int WIDTH_FIELD_NUMBER = 1;
   public static final int HEIGHT_FIELD_NUMBER = 2;
   private static volatile smb<BannerSize2> PARSER;
   private static final BannerSize2 DEFAULT_INSTANCE;
   // Presence bits, width and height; the message schema looks these fields up by name.
   private int zze;
   private int zzf;
   private int zzg;

   /**
    * Sets bit 0 of zze before storing the value, so zzg() reports the width as present even when
    * value is 0.
    */
   public static void setWidth(BannerSize2 message, int value) {
      message.zze |= 1;
      message.zzf = value;
   }

   public static void clearWidth(BannerSize2 message) {
      // -2 is ~1 in two's complement, so only bit 0 is cleared and the height bit is left alone.
      // For example, zze 3 becomes 2. The value is also reset to 0, so a cleared width reads the
      // same as one that was never set.
      message.zze &= -2;
      message.zzf = 0;
   }

   @Override
   public final int zza() {
      return this.zzf;
   }

   @Override
   public final boolean zzg() {
      return (this.zze & 1) != 0;
   }

   /**
    * Uses bit 1 (mask 2) so that height presence is independent of width presence.
    */
   public static void setHeight(BannerSize2 message, int value) {
      message.zze |= 2;
      message.zzg = value;
   }

   public static void clearHeight(BannerSize2 message) {
      // -3 is ~2, so this clears only the height bit. For example, zze 3 becomes 1.
      message.zze &= -3;
      message.zzg = 0;
   }

   @Override
   public final int zzb() {
      return this.zzg;
   }

   @Override
   public final boolean zzh() {
      return (this.zze & 2) != 0;
   }

   public static BannerSize2 parseFrom(ByteBuffer data) throws elb {
      return lkb.Z0(DEFAULT_INSTANCE, data);
   }

   public static BannerSize2 parseFrom(ByteBuffer data, yjb extensionRegistry) throws elb {
      return lkb.e1(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BannerSize2 parseFrom(ejb data) throws elb {
      return lkb.W0(DEFAULT_INSTANCE, data);
   }

   public static BannerSize2 parseFrom(ejb data, yjb extensionRegistry) throws elb {
      return lkb.b1(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BannerSize2 parseFrom(byte[] data) throws elb {
      return lkb.a1(DEFAULT_INSTANCE, data);
   }

   public static BannerSize2 parseFrom(byte[] data, yjb extensionRegistry) throws elb {
      return lkb.f1(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BannerSize2 parseFrom(InputStream input) throws IOException {
      return lkb.Y0(DEFAULT_INSTANCE, input);
   }

   public static BannerSize2 parseFrom(InputStream input, yjb extensionRegistry) throws IOException {
      return lkb.d1(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BannerSize2 parseDelimitedFrom(InputStream input) throws IOException {
      return lkb.U0(DEFAULT_INSTANCE, input);
   }

   public static BannerSize2 parseDelimitedFrom(InputStream input, yjb extensionRegistry) throws IOException {
      return lkb.V0(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BannerSize2 parseFrom(kjb input) throws IOException {
      return lkb.X0(DEFAULT_INSTANCE, input);
   }

   public static BannerSize2 parseFrom(kjb input, yjb extensionRegistry) throws IOException {
      return lkb.c1(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Both builder factories start from DEFAULT_INSTANCE and cast its result to yr6. The second one
    * hands the prototype to M0.
    */
   public static yr6 newBuilder() {
      return (yr6)DEFAULT_INSTANCE.p0();
   }

   public static yr6 newBuilder(BannerSize2 prototype) {
      return (yr6)DEFAULT_INSTANCE.M0(prototype);
   }

   @Override
   public final Object n1(kkb method, Object arg0, Object arg1) {
      // Dispatches on the ordinal of the kkb operation. Ordinals 0 to 6 each return a fixed kind
      // of object: a constant byte, null, a wmb built around the default instance, a fresh empty
      // message, a new yr6 builder, the default instance or the shared parser. Any other ordinal
      // throws UnsupportedOperationException.
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return new wmb(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new BannerSize2();
         case 4:
            return new yr6(getDefaultInstance());
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: the volatile PARSER is read once into a local, and it is
            // read again inside the lock. As a result, only one gkb is ever published even if
            // several threads race here.
            smb<BannerSize2> parser = PARSER;
            if (parser == null) {
               synchronized(BannerSize2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new gkb();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static BannerSize2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static BannerSize2 defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static smb<BannerSize2> parser() {
      return DEFAULT_INSTANCE.D0();
   }

   static {
      // The default instance is created and handed to lkb.j1 in one step while the class
      // initializes, so every static method above can use DEFAULT_INSTANCE.
      lkb.j1(BannerSize2.class, DEFAULT_INSTANCE = new BannerSize2());
   }
}
