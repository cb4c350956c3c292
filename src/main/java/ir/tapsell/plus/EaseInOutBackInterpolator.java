/*
 * Easing curve for chart animations, made of two cubic halves that meet at 0.5 and map 0 to 0 and
 * 1 to 1.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.animation.Easing;

public final class EaseInOutBackInterpolator implements Easing.EasingFunction {

  private static final float BACK = 2.5949094f;
  private static final float BACK_PLUS_ONE = 3.5949094f;

  @Override
  public final float getInterpolation(float input) {
    // Scales the input to 0..2 so that each half of the curve spans one unit.
    input *= 2;
    float result;
    if (input < 1) {
      result = (BACK_PLUS_ONE * input - BACK) * (input * input);
    } else {
      input -= 2;
      result = (BACK_PLUS_ONE * input + BACK) * (input * input) + 2;
    }
    return result * 0.5f;
  }
}
