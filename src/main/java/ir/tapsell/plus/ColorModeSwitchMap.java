/*
 * Maps each BackgroundStyle.Type constant to a fixed case number: EMPTY gives 1, COLOR 2,
 * LINEAR_GRADIENT 3 and DRAWABLE 4.
 */
package ir.tapsell.plus;

// Ordinal lookup table for switch statements over BackgroundStyle.Type.
public abstract class ColorModeSwitchMap {
   /**
    * The array is sized from the enum's current values(), and any slot not assigned below stays 0.
    */
   public static final int[] $SwitchMap$ir$tapsell$plus$BackgroundStyle$Type = new int[BackgroundStyle.Type.values().length];

   static {
      // Each lookup has its own NoSuchFieldError catch, so if one constant is missing only its
      // slot stays 0 and class initialisation still succeeds.
      try {
         $SwitchMap$ir$tapsell$plus$BackgroundStyle$Type[BackgroundStyle.Type.EMPTY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ir$tapsell$plus$BackgroundStyle$Type[BackgroundStyle.Type.COLOR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ir$tapsell$plus$BackgroundStyle$Type[BackgroundStyle.Type.LINEAR_GRADIENT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$ir$tapsell$plus$BackgroundStyle$Type[BackgroundStyle.Type.DRAWABLE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
