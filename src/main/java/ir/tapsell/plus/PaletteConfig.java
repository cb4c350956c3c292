/*
 * Holds immutable settings built by the nested Builder: a style resource, a permission checker, an
 * activity listener, and optionally a color taken from a bitmap. The checker defaults to
 * DEFAULT_REGION_FILTER and the listener defaults to DEFAULT_FILTER, and both are shared static
 * instances. When a bitmap is set, the constructor reads every pixel of it once and keeps the
 * first entry that the index mapping yields. Without a bitmap, dominantColor stays null.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

import java.util.ArrayList;

public final class PaletteConfig {
    public static final ActivityCallback DEFAULT_FILTER = new ActivityCallback();
    public static final RegionFilter DEFAULT_REGION_FILTER = new RegionFilter();
    public final ThemeCallbacks.PermissionChecker checker;
    /**
     * This is the only field that is not final. It is null unless the builder had a bitmap.
     */
    public Integer dominantColor;
    public final ThemeCallbacks.ActivityPermissionListener listener;
    public final int styleRes;

    public static class Builder {
        public Bitmap bitmap;
        public ThemeCallbacks.PermissionChecker checker = PaletteConfig.DEFAULT_REGION_FILTER;
        public ThemeCallbacks.ActivityPermissionListener listener = PaletteConfig.DEFAULT_FILTER;
        /**
         * Stays 0 when setStyleRes is never called.
         */
        public int styleRes;

        @NonNull
        @ExperimentalMarker
        public final Builder setStyleRes(@StyleRes int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        @NonNull
        @ExperimentalMarker
        public final Builder setChecker(@NonNull ThemeCallbacks.PermissionChecker checker) {
            this.checker = checker;
            return this;
        }

        @NonNull
        @ExperimentalMarker
        public final Builder setListener(@NonNull ThemeCallbacks.ActivityPermissionListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
        @ExperimentalMarker
        public final Builder setBitmap(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        @NonNull
        public final PaletteConfig build() {
            return new PaletteConfig(this);
        }
    }

    @StyleRes
    public final int getStyleRes() {
        return styleRes;
    }

    @NonNull
    public final ThemeCallbacks.ActivityPermissionListener getListener() {
        return listener;
    }

    @NonNull
    public final ThemeCallbacks.PermissionChecker getChecker() {
        return checker;
    }

    @Nullable
    public final Integer getDominantColor() {
        return dominantColor;
    }

    /**
     * The bitmap work happens here, on the calling thread, when build is called, not later when
     * the color is read.
     */
    public PaletteConfig(Builder builder) {
        styleRes = builder.styleRes;
        listener = builder.listener;
        checker = builder.checker;
        if (builder.bitmap != null) {
            Bitmap bitmap = builder.bitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The array holds one int per pixel. For example, a 100 by 50 bitmap gives 5000
            // entries.
            int[] pixels = new int[(width * height)];
            // With an offset of 0 and a stride equal to the width, the rows are packed one after
            // another starting at pixel (0, 0).
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The pixels and 128 go to IndexMapper.createIndexMap. The result must be a non-empty
            // ArrayList once turned into a list, because get(0) reads its first entry.
            this.dominantColor = (Integer) ((ArrayList) ListHelper.toList(IndexMapper.createIndexMap(pixels, 128))).get(0);
        }
    }
}
