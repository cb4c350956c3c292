/*
 * Exposes a `DeterminateDrawable`'s indicator fraction as an animatable float scaled by 10000, and
 * `getValue` and `setValue` undo each other. For example, a fraction of 0.25 reads as 2500, and
 * setting 2500 writes 0.25 back.
 */
package ir.tapsell.plus;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.progressindicator.DeterminateDrawable;

/**
 * Animates the indicator fraction of a {@link DeterminateDrawable}, scaled by 10000.
 */
public final class IndicatorFractionProperty extends FloatPropertyCompat {

    public IndicatorFractionProperty(String name) {
        super(name);
    }

    @Override
    public final float getValue(Object object) {
        return ((DeterminateDrawable) object).getIndicatorFraction() * 10000.0f;
    }

    @Override
    public final void setValue(Object object, float value) {
        ((DeterminateDrawable) object).setIndicatorFraction(value / 10000.0f);
    }
}
