package ir.tapsell.plus;

import androidx.annotation.Nullable;

/**
 * A key of an int and a float: two keys are equal when both values are, and equal keys share one
 * hash code.
 */
public final class FloatKey {
    public final int value;
    public final float fraction;

    public FloatKey(int i, float f) {
        this.value = i;
        this.fraction = f;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (FloatKey.class != obj.getClass()) {
            return false;
        }
        FloatKey other = (FloatKey) obj;
        return value == other.value && Float.compare(fraction, other.fraction) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(fraction) + (value + 527) * 31;
    }
}
