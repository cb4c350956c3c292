package ir.tapsell.plus;

public final class CosineInterpolator implements Easing.Interpolator {
    @Override // ir.tapsell.plus.Easing.Interpolator
    public final float getInterpolation(float f) {
        return ((((float) Math.cos(f * 3.141592653589793d)) - 1.0f) * (-0.5f));
    }
}
