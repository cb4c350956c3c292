/*
 * Interpolates each edge of a rectangle linearly for animations. It writes into the one Rect given
 * at construction instead of allocating a new one per frame.
 */
package ir.tapsell.plus;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RectEvaluator implements TypeEvaluator<Rect> {
    public final Rect rect;

    public RectEvaluator(@NonNull Rect rect) {
        this.rect = rect;
    }

    @Override // android.animation.TypeEvaluator
    public final Rect evaluate(float f, @NonNull Rect rect, @NonNull Rect rect2) {
        int i = rect.left;
        // Fraction 0 gives the start edges and 1 the end edges. For example, left going from 0 to
        // 100 at 0.25 gives 25, and the int cast truncates toward zero. The same Rect is returned
        // every frame, so callers must copy it to keep a value.
        int left = i + (int) ((rect2.left - i) * f);
        int i2 = rect.top;
        int top = i2 + (int) ((rect2.top - i2) * f);
        int i3 = rect.right;
        int right = i3 + (int) ((rect2.right - i3) * f);
        int i4 = rect.bottom;
        int bottom = i4 + (int) ((rect2.bottom - i4) * f);
        Rect rect3 = this.rect;
        rect3.set(left, top, right, bottom);
        return rect3;
    }
}
