/*
 * Eases values with 1 - 2^(-10t): t = 0 gives 0 and t = 0.5 gives 0.96875.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.animation.Easing;

public final class DecelerateExpInterpolator implements Easing.EasingFunction {
    public DecelerateExpInterpolator() {
    }

    @Override
    public final float getInterpolation(float input) {
        // At t = 1 the formula alone gives about 0.99902, so this branch makes the curve end at
        // exactly 1.
        if (input == 1.0f) {
            return 1.0f;
        }
        return (-((float) Math.pow(2.0d, (double) (-10.0f * input)))) + 1.0f;
    }
}
