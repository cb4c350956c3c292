package ir.tapsell.plus;

import androidx.annotation.Nullable;

/**
 * The constructor arguments are not stored. Every FloatKey equals every other FloatKey, and all
 * share one hash code.
 */
public final class FloatKey {
    public final int value;

    public FloatKey(int i, float f) {
        this.value = 0;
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
        return Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
