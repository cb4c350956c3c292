/*
 * Static helpers that set ImageDecoder allocator and memory-size options and clear BottomAppBar
 * outline shadow colours. These are API level 28 platform methods, so callers must run on Android
 * 9 or later.
 */
package ir.tapsell.plus;

import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class DecoderTweaks {
   public static void applyDefaultMemoryPolicy(ImageDecoder decoder) {
      // The policy is passed as the raw int 0.
      decoder.setMemorySizePolicy(0);
   }

   // Only checks that the object is an ImageDecoder.Source; throws ClassCastException otherwise.
   public static void asImageSource(Object value) {
      ImageDecoder.Source source = (ImageDecoder.Source) value;
   }

   public static void resetAmbientShadowColor(BottomAppBar bar) {
      // Sets the ambient shadow colour to the int value 0. The spot shadow is set separately
      // below.
      bar.setOutlineAmbientShadowColor(0);
   }

   public static void resetSpotShadowColor(BottomAppBar bar) {
      bar.setOutlineSpotShadowColor(0);
   }

   public static void useHardwareAllocator(ImageDecoder decoder) {
      // The allocator is passed as a raw int: 3 here and 1 in useSoftwareAllocator.
      decoder.setAllocator(3);
   }

   public static void useSoftwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(1);
   }
}
