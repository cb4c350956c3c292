/*
 * Resolves colors from theme attributes and combines them: alpha scaling, color and ColorStateList
 * lookup with fallbacks, tonal scheme colors from one key color, hue harmonization, luminance
 * checks and compositing. Attribute lookups go through AttributeUtils and then
 * resolveTypedValueColor, which turns a TypedValue into an ARGB int. The overlay methods chain
 * these steps, resolving two view attributes and laying the overlay over the background at a
 * chosen opacity. Every member is static and no state is kept.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class ThemeColors2 {
    /**
     * Opacity fractions from 0 to 1 for callers; OPACITY_FULL is the only one this class uses
     * itself.
     */
    public static final float OPACITY_FULL        = 1.00f;
    public static final float OPACITY_MEDIUM_HIGH = 0.54f;
    public static final float OPACITY_MEDIUM      = 0.38f;
    public static final float OPACITY_MEDIUM_LOW  = 0.32f;
    public static final float OPACITY_LOW         = 0.12f;

    // -------------------------------------------------------------------------
    // Alpha helpers
    // -------------------------------------------------------------------------

    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Scales the color's own alpha instead of replacing it: alpha 128 on an opaque color gives
        // 128, but on a color whose alpha is 128 gives 128*128/255 = 64 after integer division.
        int baseAlpha = Color.alpha(color);
        int effectiveAlpha = baseAlpha * alpha / 255;
        return ColorUtils.setAlphaComponent(color, effectiveAlpha);
    }

    // -------------------------------------------------------------------------
    // Theme attribute resolution
    // -------------------------------------------------------------------------

    @ColorInt
    public static int resolveThemeColor(
            @NonNull Context context, @AttrRes int colorAttr, @ColorInt int fallback) {
        // When AttributeUtils returns null the fallback is used; otherwise the value is converted
        // by resolveTypedValueColor.
        TypedValue tv = AttributeUtils.resolve(context, colorAttr);
        return tv != null ? resolveTypedValueColor(context, tv) : fallback;
    }

    /**
     * Uses the required lookup and passes name on to AttributeUtils, so this method has no
     * fallback path.
     */
    @ColorInt
    public static int resolveThemeColorByName(Context context, @AttrRes int attrResId, String name) {
        return resolveTypedValueColor(context, AttributeUtils.resolveRequired(context, attrResId, name));
    }

    @ColorInt
    public static int resolveViewColor(@NonNull View view, @AttrRes int colorAttr) {
        return resolveTypedValueColor(view.getContext(), AttributeUtils.resolveRequiredForView(view, colorAttr));
    }

    /**
     * Unlike resolveViewColor, this goes through the view's context and returns fallback when the
     * attribute does not resolve.
     */
    @ColorInt
    public static int resolveViewColorOrDefault(
            @NonNull View view, @AttrRes int colorAttr, @ColorInt int fallback) {
        return resolveThemeColor(view.getContext(), colorAttr, fallback);
    }

    /**
     * A non-zero resourceId points at a color resource loaded through ContextCompat; otherwise
     * data already holds the ARGB value.
     */
    public static int resolveTypedValueColor(Context context, TypedValue tv) {
        return tv.resourceId != 0
                ? ContextCompat.getColor(context, tv.resourceId)
                : tv.data;
    }

    // -------------------------------------------------------------------------
    // Tonal palette helpers
    // -------------------------------------------------------------------------

    public static int getTonalColor(int keyColor, int tone) {
        // Builds an Interpolation2 from the key color, sets the requested tone and reads back its
        // argb.
        Interpolation2 palette = new Interpolation2(keyColor);
        palette.setTone(tone);
        return palette.argb;
    }

    /**
     * Light themes take tones 40, 100, 90 and 10 and dark themes 80, 20, 30 and 90, passed to
     * TonalColorGroup in that order.
     */
    @NonNull
    public static TonalColorGroup createSchemeColors(@ColorInt int keyColor, boolean isLight) {
        return isLight
                ? new TonalColorGroup(
                        getTonalColor(keyColor, 40),
                        getTonalColor(keyColor, 100),
                        getTonalColor(keyColor, 90),
                        getTonalColor(keyColor, 10))
                : new TonalColorGroup(
                        getTonalColor(keyColor, 80),
                        getTonalColor(keyColor, 20),
                        getTonalColor(keyColor, 30),
                        getTonalColor(keyColor, 90));
    }

    @NonNull
    public static TonalColorGroup createSchemeColorsFromContext(
            @NonNull Context context, @ColorInt int keyColor) {
        // A theme without isLightTheme counts as light because the default passed is true.
        boolean isLight = AttributeUtils.resolveBoolean(context, com.google.android.material.R.attr.isLightTheme, true);
        return createSchemeColors(keyColor, isLight);
    }

    // -------------------------------------------------------------------------
    // ColorStateList resolution
    // -------------------------------------------------------------------------

    @NonNull
    public static ColorStateList resolveColorStateList(
            @NonNull Context context, @AttrRes int colorAttr, @NonNull ColorStateList fallback) {
        // Resource references load a state list, raw data becomes a single-color list, and a null
        // result from either path falls back.
        ColorStateList result = null;
        TypedValue tv = AttributeUtils.resolve(context, colorAttr);
        if (tv != null) {
            result = tv.resourceId != 0
                    ? ContextCompat.getColorStateList(context, tv.resourceId)
                    : ColorStateList.valueOf(tv.data);
        }
        return result != null ? result : fallback;
    }

    @Nullable
    public static ColorStateList resolveColorStateListOrNull(
            @NonNull Context context, @AttrRes int colorAttr) {
        TypedValue tv = AttributeUtils.resolve(context, colorAttr);
        if (tv == null) {
            return null;
        }
        if (tv.resourceId != 0) {
            return ContextCompat.getColorStateList(context, tv.resourceId);
        }
        // Raw data of 0 gives null rather than a list, so a fully transparent raw color counts as
        // absent.
        return tv.data != 0 ? ColorStateList.valueOf(tv.data) : null;
    }

    // -------------------------------------------------------------------------
    // Harmonization
    // -------------------------------------------------------------------------

    @ColorInt
    public static int harmonizeColor(@ColorInt int color, @ColorInt int tintColor) {
        return HueBlender.harmonize(color, tintColor);
    }

    /**
     * colorPrimary must resolve; the class's canonical name is passed as the name for that
     * required lookup.
     */
    @ColorInt
    public static int harmonizeWithPrimary(@NonNull Context context, @ColorInt int color) {
        int key = resolveThemeColorByName(
                context,
                com.google.android.material.R.attr.colorPrimary,
                ThemeColors2.class.getCanonicalName());
        return HueBlender.harmonize(color, key);
    }

    // -------------------------------------------------------------------------
    // Luminance & composite
    // -------------------------------------------------------------------------

    public static boolean isLightColor(@ColorInt int color) {
        // Only the exact value 0 is caught by the transparent check; any other color is light when
        // its luminance is above 0.5.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    /**
     * ColorUtils.compositeColors lays its first argument over its second, so here background is
     * laid over foreground.
     */
    @ColorInt
    public static int compositeColor(@ColorInt int foreground, @ColorInt int background) {
        return ColorUtils.compositeColors(background, foreground);
    }

    @ColorInt
    public static int compositeWithOpacity(
            @ColorInt int foreground,
            @ColorInt int background,
            @FloatRange(from = 0d, to = 1d) float opacity) {
        // Only the background's alpha is scaled: alpha 255 at opacity 0.5 rounds 127.5 to 128, and
        // that color is then laid over foreground.
        int alpha = Math.round(Color.alpha(background) * opacity);
        return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(background, alpha),
                foreground);
    }

    // -------------------------------------------------------------------------
    // Overlay resolution
    // -------------------------------------------------------------------------

    @ColorInt
    public static int resolveOverlayColor(
            @NonNull View view, @AttrRes int backgroundAttr, @AttrRes int overlayAttr) {
        return resolveOverlayColorWithOpacity(view, backgroundAttr, overlayAttr, OPACITY_FULL);
    }

    /**
     * The background attribute becomes bg and the overlay attribute ov; compositeWithOpacity
     * receives bg as foreground and ov as background, so ov with scaled alpha is laid over bg, and
     * opacity 1 keeps ov's own alpha.
     */
    @ColorInt
    public static int resolveOverlayColorWithOpacity(
            @NonNull View view,
            @AttrRes int backgroundAttr,
            @AttrRes int overlayAttr,
            @FloatRange(from = 0d, to = 1d) float opacity) {
        int bg = resolveViewColor(view, backgroundAttr);
        int ov = resolveTypedValueColor(view.getContext(), AttributeUtils.resolveRequiredForView(view, overlayAttr));
        return compositeWithOpacity(bg, ov, opacity);
    }
}
