/*
 * Blends a configured set of color resources and themed color attributes toward one seed color,
 * only on API 30 and above; below that both entry points leave things unchanged. buildColorMap
 * produces a map from resource id to harmonized color. applyHarmonizedColors adds that map to the
 * given context and then applies the overlay if one is set, while wrapWithHarmonizedColors adds it
 * to a new themed wrapper and returns the wrapper, or the original context if adding failed.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ContextThemeWrapper;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

public final class HarmonizedColorUtils {
    @NonNull
    public static void applyHarmonizedColors(@NonNull Context context, @NonNull HarmonizedConfig harmonizedConfig) {
        if (!isAtLeastR()) {
            return;
        }
        HashMap<Integer, Integer> colorMap = buildColorMap(context, harmonizedConfig);
        // Zero means no overlay, which keeps applyThemeOverlay from running when no overlay attrs
        // are configured.
        int themeOverlay = 0;
        ThemeOverlayAttrs overlayAttrs = harmonizedConfig.themeOverlayAttrs;
        if (overlayAttrs != null) {
            themeOverlay = overlayAttrs.themeOverlay;
        }
        // The overlay is applied only after the overrides were added, so a failed override leaves
        // the theme untouched.
        if (ColorResourceLoader.addColorOverrides(context, colorMap) && themeOverlay != 0) {
            ColorResourceLoader.applyThemeOverlay(context, themeOverlay);
        }
    }

    public static HashMap<Integer, Integer> buildColorMap(Context context, HarmonizedConfig harmonizedConfig) {
        HashMap<Integer, Integer> hashMap = new HashMap<>();
        // Every listed resource and every matching attribute is blended toward this single seed
        // color.
        int seedColor = ThemeColors2.resolveColor(context, harmonizedConfig.colorAttributeToHarmonizeWith, "yt1");
        int[] colorResourceIds = harmonizedConfig.colorResourceIds;
        for (int colorResourceId : colorResourceIds) {
            hashMap.put(Integer.valueOf(colorResourceId), Integer.valueOf(ColorBlend.harmonize(ContextCompat.getColor(context, colorResourceId), seedColor)));
        }
        ThemeOverlayAttrs overlayAttrs = harmonizedConfig.themeOverlayAttrs;
        if (overlayAttrs != null) {
            int[] attrs = overlayAttrs.attrs;
            if (attrs.length > 0) {
                // Values, types and presence are read from the context's own theme; when an
                // overlay id is set, resource ids come from the overlay-themed array instead.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs);
                TypedArray overlayArray = null;
                if (overlayAttrs.themeOverlay != 0) {
                    overlayArray = new ContextThemeWrapper(context, overlayAttrs.themeOverlay).obtainStyledAttributes(attrs);
                }
                TypedArray typedArray = overlayArray != null ? overlayArray : obtainStyledAttributes;
                // Attributes with no resource id, or with no value in the base theme, are skipped.
                for (int i3 = 0; i3 < obtainStyledAttributes.getIndexCount(); i3++) {
                    int resourceId = typedArray.getResourceId(i3, 0);
                    if (resourceId != 0 && obtainStyledAttributes.hasValue(i3)) {
                        int type = obtainStyledAttributes.getType(i3);
                        // Only color value types are harmonized.
                        if (28 <= type && type <= 31) {
                            int color = obtainStyledAttributes.getColor(i3, 0);
                            hashMap.put(Integer.valueOf(resourceId), Integer.valueOf(ColorBlend.harmonize(color, seedColor)));
                        }
                    }
                }
                // Both arrays are recycled once reading ends; the overlay array exists only when
                // an overlay id was set.
                obtainStyledAttributes.recycle();
                if (overlayArray != null) {
                    overlayArray.recycle();
                }
            }
        }
        return hashMap;
    }

    @ChecksSdkIntAtLeast(api = 30)
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    @NonNull
    public static Context wrapWithHarmonizedColors(@NonNull Context context, @NonNull HarmonizedConfig harmonizedConfig) {
        if (!isAtLeastR()) {
            return context;
        }
        HashMap<Integer, Integer> colorMap = buildColorMap(context, harmonizedConfig);
        // Without a configured overlay, the empty Material3 harmonized-colors overlay is used, so
        // a themed wrapper always exists to hold the overrides.
        int themeOverlay = com.google.android.material.R.style.ThemeOverlay_Material3_HarmonizedColors_Empty;
        ThemeOverlayAttrs overlayAttrs = harmonizedConfig.themeOverlayAttrs;
        if (overlayAttrs != null && overlayAttrs.themeOverlay != 0) {
            themeOverlay = overlayAttrs.themeOverlay;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlay);
        contextThemeWrapper.applyOverrideConfiguration(new Configuration());
        // If the overrides could not be added, the wrapper is dropped and the caller gets the
        // original context.
        return !ColorResourceLoader.addColorOverrides(contextThemeWrapper, colorMap) ? context : contextThemeWrapper;
    }
}
