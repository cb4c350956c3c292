/*
 * An immutable triple of width, height and pixel ratio with value equality. DEFAULT is a 0 by 0
 * frame with a ratio of 1.
 */
package ir.tapsell.plus;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public final class FrameInfo {
    public static final FrameInfo DEFAULT = new FrameInfo(0, 0, 1.0f);
    @IntRange(from = 0)
    public final int height;
    @FloatRange(from = 0.0d, fromInclusive = false)
    public final float pixelRatio;
    @IntRange(from = 0)
    public final int width;

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(3, 36);
    }

    /**
     * The range annotations only document the expected ranges (width and height at least 0, ratio
     * above 0); the constructor itself checks nothing.
     */
    public FrameInfo(@IntRange(from = 0) int i, @IntRange(from = 0) int i2, @FloatRange(from = 0.0d, fromInclusive = false) float f) {
        this.width = i;
        this.height = i2;
        this.pixelRatio = f;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameInfo)) {
            return false;
        }
        FrameInfo frameInfo = (FrameInfo) obj;
        // The ratios are compared with float ==, so they must match exactly.
        return this.width == frameInfo.width && this.height == frameInfo.height && this.pixelRatio == frameInfo.pixelRatio;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Seeds with 7 * 31 = 217 plus width, then folds in height and the raw float bits; for
        // DEFAULT this gives (217 * 31) * 31 + 1065353216 = 1065561753.
        return ((((this.width + 217) * 31) + this.height) * 31) + Float.floatToRawIntBits(this.pixelRatio);
    }
}
