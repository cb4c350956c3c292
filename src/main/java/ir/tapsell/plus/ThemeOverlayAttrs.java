package ir.tapsell.plus;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public final class ThemeOverlayAttrs {

    public final int[] attributes;

    @StyleRes
    public final int themeOverlay;

    public static final int[] ERROR_COLOR_ATTRS = {
        com.google.android.material.R.attr.colorError,
        com.google.android.material.R.attr.colorOnError,
        com.google.android.material.R.attr.colorErrorContainer,
        com.google.android.material.R.attr.colorOnErrorContainer
    };

    public ThemeOverlayAttrs(@NonNull int[] attributes, @StyleRes int themeOverlay) {
        if (themeOverlay != 0 && attributes.length == 0) {
            throw new IllegalArgumentException(
                    "Theme overlay should be used with the accompanying int[] attributes.");
        }

        this.attributes = attributes;
        this.themeOverlay = themeOverlay;
    }

    /**
     * This creates a list of attributes to check in a theme for a theme overlay to use on a View.
     *
     * @param attributes A list of attributes that should be checked in a theme to determine if an
     *     overlay should be applied.
     * @return A new {@link ThemeOverlayAttrs} with only attributes and no accompanying theme overlay.
     */
    @NonNull
    public static ThemeOverlayAttrs fromAttributes(@NonNull @AttrRes int[] attributes) {
        return new ThemeOverlayAttrs(attributes, 0);
    }

    /**
     * This creates a list of attributes to check in a theme for a theme overlay to use on a View.
     *
     * @param attributes A list of attributes that should be checked in a theme to determine if an
     *     overlay should be applied.
     * @param themeOverlay The accompanying theme overlay that should be applied.
     * @return A new {@link ThemeOverlayAttrs}.
     */
    @NonNull
    public static ThemeOverlayAttrs fromAttributesWithOverlay(
            @NonNull @AttrRes int[] attributes, @StyleRes int themeOverlay) {
        return new ThemeOverlayAttrs(attributes, themeOverlay);
    }

    /**
     * @return A new {@link ThemeOverlayAttrs} with the error color attributes and the harmonized
     *     colors overlay.
     */
    @NonNull
    public static ThemeOverlayAttrs forHarmonizedColors() {
        return new ThemeOverlayAttrs(ERROR_COLOR_ATTRS, com.google.android.material.R.style.ThemeOverlay_Material3_HarmonizedColors);
    }

    /**
     * @return An {@code int[]} of {@link AttrRes}s to check in a theme to determine if an overlay
     *     should be applied on top of the theme.
     */
    @NonNull
    public int[] getAttributes() {
        return attributes;
    }

    /**
     * @return The {@link StyleRes} theme overlay to apply based on the existence of attributes in a
     *     theme.
     */
    @StyleRes
    public int getThemeOverlay() {
        return themeOverlay;
    }
}
