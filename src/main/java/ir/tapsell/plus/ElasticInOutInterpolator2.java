/*
 * Elastic ease-in-out curve for chart animation. The first half of the input grows an oscillation
 * by powers of two, the second half decays it, and both halves meet at 0.5.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.animation.Easing;

public final class ElasticInOutInterpolator2 implements Easing.EasingFunction {
    @Override
    public final float getInterpolation(float input) {
        // The ends are returned exactly: input 0 gives 0, and input 1 doubles to 2 and gives 1.
        if (input == 0.0f) {
            return 0.0f;
        }
        float scaled = input * 2.0f;
        if (scaled == 2.0f) {
            return 1.0f;
        }
        // 6.2831855 is 2π and 2.2222223 is 1/0.45, and phase is a quarter of that 0.45 period. At
        // input 0.5 the sine is sin(-π/2) = -1, so the result is 0.5.
        float phase = (float) Math.asin(1.0d) * 0.07161972f;
        if (scaled < 1.0f) {
            float shifted = scaled - 1.0f;
            return (float) Math.pow(2.0d, 10.0f * shifted) * (float) Math.sin((shifted * 1.0f - phase) * 6.2831855f * 2.2222223f)
                    * -0.5f;
        }
        float shifted = scaled - 1.0f;
        return (float) Math.pow(2.0d, -10.0f * shifted) * 0.5f * (float) Math.sin((shifted * 1.0f - phase) * 6.2831855f * 2.2222223f)
                + 1.0f;
    }
}
