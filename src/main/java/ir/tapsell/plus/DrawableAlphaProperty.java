/*
 * Exposes a Drawable's alpha as an android.util.Property of Integer named drawableAlphaCompat,
 * shared through the static ALPHA instance built once during class initialization.
 */
package ir.tapsell.plus;

import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

/**
 * A property for drawables to get/set the drawable alpha.
 */
public final class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> ALPHA;

    static {
        DrawableAlphaProperty property = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
        ALPHA = property;
    }

    public DrawableAlphaProperty(Class<Integer> type, String name) {
        super(type, name);
    }

    @Override
    @Nullable
    public Integer get(@NonNull Drawable drawable) {
        // Drawable alpha is an int from 0 to 255, boxed here.
        return drawable.getAlpha();
    }

    @Override
    public void set(@NonNull Drawable drawable, @NonNull Integer value) {
        // The Integer is unboxed, so a null value throws NullPointerException.
        drawable.setAlpha(value);
    }
}
