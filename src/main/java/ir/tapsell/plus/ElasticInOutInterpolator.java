/*
 * Exponential ease-in-out over 0..1: slow start, fast middle, slow end, symmetric about 0.5.
 */
package ir.tapsell.plus;

public final class ElasticInOutInterpolator implements Easings.EasingFunction {
    public ElasticInOutInterpolator() {
    }

    @Override
    public final float getInterpolation(float input) {
        // Both ends return exactly, since the formula alone would give 2^-10*0.5 ≈ 0.00049 at 0
        // instead of 0.
        if (input == 0.0f) {
            return 0.0f;
        }
        if (input == 1.0f) {
            return 1.0f;
        }
        // Doubling splits the range at 0.5: input 0.25 gives scaled 0.5 and 2^-5*0.5 = 0.015625,
        // input 0.75 gives (2 - 2^-5)*0.5 = 0.984375, and 0.5 gives 0.5.
        float scaled = input * 2.0f;
        if (scaled < 1.0f) {
            return ((float) Math.pow(2.0d, (scaled - 1.0f) * 10.0f)) * 0.5f;
        }
        return ((-((float) Math.pow(2.0d, (-10.0f) * (scaled - 1.0f)))) + 2.0f) * 0.5f;
    }
}
