/*
 * A cubic ease-in-out curve. It doubles the input and returns half its cube below 1, or otherwise
 * half of (cube of value minus 2, plus 2). For example, 0.25 gives 0.0625, 0.5 gives 0.5 and 0.75
 * gives 0.9375.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.animation.Easing;

public final class EaseInOutCubicInterpolator implements Easing.EasingFunction {

    @Override
    public final float getInterpolation(float input) {
        float value = input * 2.0f;
        if (value < 1.0f) {
            double pow = Math.pow(value, 3.0d);
            return ((float) pow) * 0.5f;
        }
        double pow2 = Math.pow(value - 2.0f, 3.0d);
        float f = 2.0f;
        return (((float) pow2) + f) * 0.5f;
    }
}
