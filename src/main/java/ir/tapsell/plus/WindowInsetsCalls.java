/*
 * Static wrappers over WindowInsetsController and WindowInsets.Builder calls.
 * setSystemBarsAppearance changes only the bits in its mask, the second argument, setting them to
 * the values given in the first.
 */
package ir.tapsell.plus;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class WindowInsetsCalls {
    public static void clearAppearance(WindowInsetsController controller) {
        // With mask 0 no appearance bit is selected, so this call leaves the appearance unchanged.
        controller.setSystemBarsAppearance(0, 0);
    }

    public static void setInsetsOnBuilder(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void setVisibleOnBuilder(WindowInsets.Builder builder, int typeMask, boolean visible) {
        builder.setVisible(typeMask, visible);
    }

    public static void clearAppearanceFlag8(WindowInsetsController controller) {
        // Appearance 0 with mask 8 clears only bit 8, while the call below with mask 16 and
        // appearance 16 sets only bit 16.
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void setInsetsIgnoringVisibilityOnBuilder(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsetsIgnoringVisibility(typeMask, insets);
    }

    public static void applyAppearanceFlag16(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void clearAppearanceFlag16(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }
}
