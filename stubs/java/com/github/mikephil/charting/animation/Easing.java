// Stand-in for MPAndroidChart's Easing: the curve type chart animations take, and the curve the
// app names d.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Slow start, quick middle, slow end (quadratic ease in and out). */
    public static final EasingFunction d = input -> input < 0.5f
            ? 2f * input * input
            : 1f - (float) Math.pow(-2f * input + 2f, 2) / 2f;
}
