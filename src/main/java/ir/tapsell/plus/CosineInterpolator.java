/*
 * Easing curve (1 - cos(pi * t)) / 2: it gives 0 at t = 0, 0.5 at t = 0.5 and 1 at t = 1.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.animation.Easing;

public final class CosineInterpolator implements Easing.EasingFunction {
    @Override
    public final float getInterpolation(float f) {
        return ((((float) Math.cos(f * 3.141592653589793d)) - 1.0f) * (-0.5f));
    }
}
