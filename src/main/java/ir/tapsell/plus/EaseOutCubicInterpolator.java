/*
 * Ease-out cubic curve (t - 1)^3 + 1, fast at first and flat at the end; 0 maps to 0, 0.5 to
 * 0.875, 1 to 1.
 */
package ir.tapsell.plus;

public final class EaseOutCubicInterpolator implements AnimationHelper.Interpolator {
    @Override
    public final float getInterpolation(float f) {
        return ((float) Math.pow(f - 1.0f, 3.0d)) + 1.0f;
    }
}
