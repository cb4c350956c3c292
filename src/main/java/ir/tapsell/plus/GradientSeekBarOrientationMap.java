/*
 * Maps the ordinal of each GradientSeekBar.a constant to a switch case number, with VERTICAL as 1
 * and HORIZONTAL as 2. Any other constant keeps the array default of 0.
 */
package ir.tapsell.plus;

import com.github.norvebex.colorwheel.gradientseekbar.GradientSeekBar;

// Switch indices for the GradientSeekBar.a values.
@KotlinMetadata(
   bv = {1, 0, 3},
   k = 3,
   mv = {1, 4, 1}
)
public final class GradientSeekBarOrientationMap {
   public static final int[] $SwitchMap$com$github$norvebex$colorwheel$gradientseekbar$GradientSeekBar$a = new int[GradientSeekBar.a.values().length];

   static {
      $SwitchMap$com$github$norvebex$colorwheel$gradientseekbar$GradientSeekBar$a[GradientSeekBar.a.VERTICAL.ordinal()] = 1;
      $SwitchMap$com$github$norvebex$colorwheel$gradientseekbar$GradientSeekBar$a[GradientSeekBar.a.HORIZONTAL.ordinal()] = 2;
   }
}
