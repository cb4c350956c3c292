/*
 * Static view helpers: a search up the parent chain by id, a view's bounds in screen coordinates,
 * and range interpolation built on UiHelpers.remapValue.
 */
package ir.tapsell.plus;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewUtils {
    public static final RectF SCRATCH_RECT = new RectF();
    public static View findAncestorById(View view, int id) {
        final String resourceName = view.getResources().getResourceName(id);
        while (view != null) {
            if (view.getId() == id) return view;
            final ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalArgumentException(io.netty.util.internal.SharedHelpers.concat(resourceName, " is not a valid ancestor"));
    }
    public static RectF getScreenRect(View view) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        // A view at screen point (10, 20) sized 100 by 50 gives (10, 20, 110, 70).
        return new RectF(i, i2, view.getWidth() + i, view.getHeight() + i2);
    }

    public static float lerp(float f, float f2, float f3) {
        return UiHelpers.remapValue(f2, f, f3, f);
    }

    public static float interpolate(float f, float f2, float f3, float f4, float f5, boolean z) {
        if (z && (f5 < 0.0f || f5 > 1.0f)) {
            return lerp(f, f2, f5);
        }
        // Values below f3 give f and values above f4 give f2. In between, f5 = 0.4 with f3 = 0.2
        // and f4 = 0.6 passes 0.5 to lerp. With z set, an f5 outside 0 to 1 skips this clamping
        // and goes straight to lerp.
        if (f5 < f3) {
            return f;
        }
        return f5 > f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int interpolateInt(int i, float f, float f2, int i2, float f3) {
        if (f3 < f) {
            return i;
        }
        if (f3 > f2) {
            return i2;
        }
        return (int) lerp(i, i2, (f3 - f) / (f2 - f));
    }
}
