/*
 * Static helpers for drawables and drawable state that share no state with each other. One stacks
 * an overlay centered on an icon and shrunk to fit it. The two tint entry points both funnel into
 * applyTint. A pair of helpers adds or strips the checked state id in a state array. The rest read
 * an XML resource as an AttributeSet positioned at its root tag, or wrap platform calls that
 * differ by Android version, choosing a branch from Build.VERSION.SDK_INT.
 */
package ir.tapsell.plus;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.XmlRes;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class DrawableUtils {
    // When one argument is null the other is returned, so the result is null only when both are.
    // Otherwise the icon becomes layer 0 and the overlay layer 1 of a new LayerDrawable.
    @Nullable
    public static Drawable combineDrawables(@Nullable Drawable iconDrawable, @Nullable Drawable overlayDrawable) {
        if (iconDrawable == null) {
            return overlayDrawable;
        }
        if (overlayDrawable == null) {
            return iconDrawable;
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{iconDrawable, overlayDrawable});
        int intrinsicWidth = iconDrawable.getIntrinsicWidth();
        int intrinsicHeight = iconDrawable.getIntrinsicHeight();
        // An intrinsic size of -1 means the overlay has none, so it keeps the icon's size and
        // fills it. Otherwise it is shrunk to fit or used at its own size.
        if (overlayDrawable.getIntrinsicWidth() != -1 && overlayDrawable.getIntrinsicHeight() != -1) {
            if (overlayDrawable.getIntrinsicWidth() > iconDrawable.getIntrinsicWidth() || overlayDrawable.getIntrinsicHeight() > iconDrawable.getIntrinsicHeight()) {
                // scale the overlay down to fit the icon, keeping its aspect ratio
                float intrinsicWidth2 = ((float) overlayDrawable.getIntrinsicWidth()) / ((float) overlayDrawable.getIntrinsicHeight());
                // The aspect ratios decide which icon side binds. For a 24x24 icon and a 48x32
                // overlay, the ratio 1.5 is at least 1.0, so the width becomes 24 and the height
                // 24 / 1.5 = 16. A 32x48 overlay instead gets height 24 and width 16.
                if (intrinsicWidth2 >= ((float) iconDrawable.getIntrinsicWidth()) / ((float) iconDrawable.getIntrinsicHeight())) {
                    intrinsicWidth = iconDrawable.getIntrinsicWidth();
                    intrinsicHeight = (int) (((float) intrinsicWidth) / intrinsicWidth2);
                } else {
                    intrinsicHeight = iconDrawable.getIntrinsicHeight();
                    intrinsicWidth = (int) (((float) intrinsicHeight) * intrinsicWidth2);
                }
            } else {
                // An overlay no larger than the icon on both sides keeps its own size, for example
                // 16x16 inside 24x24.
                intrinsicWidth = overlayDrawable.getIntrinsicWidth();
                intrinsicHeight = overlayDrawable.getIntrinsicHeight();
            }
        }
        // API 23 and up can size and center a layer directly. Older versions center it with equal
        // insets instead, for example (24 - 16) / 2 = 4 pixels top and bottom in the 24x16 case
        // above.
        if (Build.VERSION.SDK_INT >= 23) {
            layerDrawable.setLayerSize(1, intrinsicWidth, intrinsicHeight);
            layerDrawable.setLayerGravity(1, Gravity.CENTER);
        } else {
            int intrinsicWidth3 = (iconDrawable.getIntrinsicWidth() - intrinsicWidth) / 2;
            int intrinsicHeight2 = (iconDrawable.getIntrinsicHeight() - intrinsicHeight) / 2;
            layerDrawable.setLayerInset(1, intrinsicWidth3, intrinsicHeight2, intrinsicWidth3, intrinsicHeight2);
        }
        return layerDrawable;
    }

    @Nullable
    public static Drawable tintDrawable(@Nullable Drawable drawable, @Nullable ColorStateList tint, @Nullable PorterDuff.Mode tintMode) {
        return applyTint(drawable, tint, tintMode, false);
    }

    // Same as tintDrawable, except that below API 23 a drawable given no tint is still mutated, so
    // later changes to it stay off other drawables sharing its state.
    @Nullable
    public static Drawable tintDrawableLegacy(@Nullable Drawable drawable, @Nullable ColorStateList tint, @Nullable PorterDuff.Mode tintMode) {
        boolean shouldMutate = Build.VERSION.SDK_INT < 23;
        return applyTint(drawable, tint, tintMode, shouldMutate);
    }

    // A null drawable gives null. With a tint, the drawable is wrapped by DrawableCompat and
    // mutated before the tint list and optional mode are set, so the tint does not reach other
    // drawables sharing its constant state. That wrapper is what gets returned, so callers must
    // use the return value rather than the argument. A null tintMode skips setting a mode.
    public static Drawable applyTint(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode, boolean shouldMutate) {
        if (drawable == null) {
            return null;
        }
        if (tint != null) {
            Drawable mutateDrawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(mutateDrawable, tint);
            if (tintMode != null) {
                DrawableCompat.setTintMode(mutateDrawable, tintMode);
            }
            return mutateDrawable;
        }
        if (shouldMutate) {
            drawable.mutate();
        }
        return drawable;
    }

    // 16842912 is android.R.attr.state_checked
    @NonNull
    public static int[] withCheckedState(@NonNull int[] attrs) {
        // Whichever of the checked id or a 0 slot comes first decides the result. An existing
        // checked id returns the input array itself, not a copy. A 0 is replaced in a clone, so
        // [a, 0, b] becomes [a, checked, b]. With neither, the id is appended, so [a, b] becomes
        // [a, b, checked]. The input is never modified.
        for (int i = 0; i < attrs.length; i++) {
            int attr = attrs[i];
            if (attr == 16842912) {
                return attrs;
            }
            if (attr == 0) {
                int[] newAttrs = (int[]) attrs.clone();
                newAttrs[i] = 16842912;
                return newAttrs;
            }
        }
        int[] newAttrs2 = Arrays.copyOf(attrs, attrs.length + 1);
        newAttrs2[attrs.length] = 16842912;
        return newAttrs2;
    }

    @NonNull
    public static int[] withoutCheckedState(@NonNull int[] attrs) {
        // Copies every other id forward into an array of the same length, so each removed entry
        // leaves a trailing 0: [a, checked, b] becomes [a, b, 0].
        int index = 0;
        int[] newAttrs = new int[attrs.length];
        for (int attr : attrs) {
            if (attr != 16842912) {
                newAttrs[index] = attr;
                index++;
            }
        }
        return newAttrs;
    }

    @NonNull
    public static AttributeSet getXmlAttributes(@NonNull Context context, @XmlRes int resId, @NonNull CharSequence expectedStartTag) {
        try {
            Exception thrownException;
            try {
                // Advances parser events until the first START_TAG (2) or END_DOCUMENT (1). The
                // first element found must be named expectedStartTag, and the returned
                // AttributeSet reads from the parser at that tag.
                XmlPullParser parser = context.getResources().getXml(resId);
                while (true) {
                    int next = parser.next();
                    if (next != 2) {
                        if (next == 1) {
                            break;
                        }
                    } else {
                        if (TextUtils.equals(parser.getName(), expectedStartTag)) {
                            return Xml.asAttributeSet(parser);
                        }
                        throw new XmlPullParserException("Must have a <" + ((Object) expectedStartTag) + "> start tag");
                    }
                }
                // Reaching the end of the document without any element is also an error.
                throw new XmlPullParserException("No start tag found");
            } catch (XmlPullParserException e) {
                // Parse and I/O failures both become a Resources.NotFoundException that names the
                // resource id in hex, with the original exception set as its cause.
                thrownException = e;
                Resources.NotFoundException notFoundEx = new Resources.NotFoundException("Can't load badge resource ID #0x" + Integer.toHexString(resId));
                notFoundEx.initCause(thrownException);
                throw notFoundEx;
            } catch (IOException e2) {
                thrownException = e2;
                Resources.NotFoundException notFoundEx = new Resources.NotFoundException("Can't load badge resource ID #0x" + Integer.toHexString(resId));
                notFoundEx.initCause(thrownException);
                throw notFoundEx;
            }
        } catch (Throwable e3) {
            // This outer catch also sees the NotFoundException thrown above. It rethrows every
            // throwable unchanged through sneakyThrow, so nothing is wrapped twice.
            throw sneakyThrow(e3);
        }
    }

    // API 30 and up accept any path. On API 29, a path that setConvexPath rejects with
    // IllegalArgumentException is silently dropped. Below that, only a convex path is set, so a
    // concave shape leaves the outline as it was.
    public static void setOutlinePath(@NonNull Outline outline, @NonNull Path path) {
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(path);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                outline.setConvexPath(path);
                return;
            } catch (IllegalArgumentException e) {
                return;
            }
        }
        if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    // API 23 and up call setRadius. Older versions invoke a declared setMaxRadius(int) method by
    // reflection, and any reflection failure becomes an IllegalStateException carrying the cause.
    @TargetApi(21)
    public static void setRippleRadius(@Nullable RippleDrawable rippleDrawable, int maxRadius) {
        if (Build.VERSION.SDK_INT >= 23) {
            rippleDrawable.setRadius(maxRadius);
            return;
        }
        try {
            RippleDrawable.class.getDeclaredMethod("setMaxRadius", new Class[]{Integer.TYPE}).invoke(rippleDrawable, new Object[]{Integer.valueOf(maxRadius)});
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new IllegalStateException("Couldn't set RippleDrawable radius", e);
        }
    }

    // A color of 0 means no tint and clears any previous tint, so a fully transparent tint cannot
    // be requested. API 21 uses a SRC_IN color filter; other versions go through DrawableCompat
    // tinting.
    public static void applyTintColor(@NonNull Drawable badgeDrawable, @ColorInt int tintColor) {
        boolean isTintActive = tintColor != 0;
        if (Build.VERSION.SDK_INT == 21) {
            if (isTintActive) {
                badgeDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            } else {
                badgeDrawable.setColorFilter(null);
            }
        } else if (isTintActive) {
            DrawableCompat.setTint(badgeDrawable, tintColor);
        } else {
            DrawableCompat.setTintList(badgeDrawable, null);
        }
    }

    // Returns null unless both a color list and a mode are given. Otherwise it resolves the color
    // for the drawable's current state, using 0 when no state matches. That color is fixed in the
    // filter, so the filter must be rebuilt when the state changes.
    @Nullable
    public static PorterDuffColorFilter createTintColorFilter(@NonNull Drawable drawable, @Nullable ColorStateList fillColor, @Nullable PorterDuff.Mode tintMode) {
        if (fillColor == null || tintMode == null) {
            return null;
        }
        return new PorterDuffColorFilter(fillColor.getColorForState(drawable.getState(), 0), tintMode);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        // The cast to the type parameter is erased and never checked, so any throwable, checked or
        // not, leaves here unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) exception;
    }
}
