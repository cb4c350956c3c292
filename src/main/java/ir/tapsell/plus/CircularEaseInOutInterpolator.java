/*
 * Circular ease-in-out curve: the input is doubled, the first half follows a rising quarter circle
 * and the second half a mirrored one; for example 0.5 becomes 1, then -1, giving 0.5 * (0 + 1) =
 * 0.5.
 */
package ir.tapsell.plus;

public final class CircularEaseInOutInterpolator implements Easings.EasingFunction {

    @Override
    public final float getInterpolation(float input) {
        input *= 2;
        if (input < 1) {
            return -0.5F * ((float) Math.sqrt(1 - input * input) - 1);
        }
        input -= 2;
        return 0.5F * ((float) Math.sqrt(1 - input * input) + 1);
    }
}
