package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Color;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.color.MaterialColors;

/** Helper class to color the system bars of a window and set their appearance. */
@RestrictTo(Scope.LIBRARY_GROUP)
public final class SystemBarsHelper {

  /**
   * Sets the colors and the appearance of the system bars.
   *
   * @param window The window to apply the styling to.
   * @param edgeToEdge Whether to apply transparent system bars for edge-to-edge.
   * @param statusBarColor The color to use for the status bar. If null, a default color will be
   *     used.
   * @param navigationBarColor The color to use for the navigation bar. If null, a default color
   *     will be used.
   */
  public static void applySystemBars(
      @NonNull Window window,
      boolean edgeToEdge,
      @ColorInt @Nullable Integer statusBarColor,
      @ColorInt @Nullable Integer navigationBarColor) {
    int sdkInt = VERSION.SDK_INT;
    // Transparent counts as unset and is replaced by the theme's colorBackground, falling back to
    // black.
    boolean statusBarColorIsNull = statusBarColor == null || statusBarColor == Color.TRANSPARENT;
    boolean navigationBarColorIsNull =
        navigationBarColor == null || navigationBarColor == Color.TRANSPARENT;

    if (statusBarColorIsNull || navigationBarColorIsNull) {
      // Resolved only when at least one color needs a default.
      int defaultColor =
          MaterialColors.getColor(window.getContext(), android.R.attr.colorBackground, Color.BLACK);
      if (statusBarColorIsNull) {
        statusBarColor = defaultColor;
      }
      if (navigationBarColorIsNull) {
        navigationBarColor = defaultColor;
      }
    }

    // In edge-to-edge mode, content draws behind the system bars.
    WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge);

    Context context = window.getContext();
    // Dark status bar icons need API 23. Below M, edge-to-edge uses the theme status bar color at
    // alpha 0x80 (128 of 255) so light icons stay readable. Otherwise edge-to-edge uses
    // transparent, and non-edge uses the theme color.
    int currentStatusBarColor =
        edgeToEdge && sdkInt < VERSION_CODES.M
            ? ColorUtils.setAlphaComponent(
                MaterialColors.getColor(context, android.R.attr.statusBarColor, Color.BLACK), 0x80)
            : (edgeToEdge
                ? Color.TRANSPARENT
                : MaterialColors.getColor(context, android.R.attr.statusBarColor, Color.BLACK));

    Context context2 = window.getContext();
    // Same rule for the navigation bar, whose dark icons need API 27 (O_MR1).
    int currentNavigationBarColor =
        edgeToEdge && sdkInt < VERSION_CODES.O_MR1
            ? ColorUtils.setAlphaComponent(
                MaterialColors.getColor(context2, android.R.attr.navigationBarColor, Color.BLACK), 0x80)
            : (edgeToEdge
                ? Color.TRANSPARENT
                : MaterialColors.getColor(context2, android.R.attr.navigationBarColor, Color.BLACK));

    window.setStatusBarColor(currentStatusBarColor);
    window.setNavigationBarColor(currentNavigationBarColor);

    // statusBarColor is the requested or default color here, never null. Icons go dark if the bar
    // is light, or if the bar is transparent over a light color.
    boolean isLightStatusBar = MaterialColors.isColorLight(statusBarColor);
    setLightStatusBars(
        window,
        MaterialColors.isColorLight(currentStatusBarColor)
            || (currentStatusBarColor == Color.TRANSPARENT && isLightStatusBar));

    // Same rule for the navigation bar.
    boolean isLightNavigationBar = MaterialColors.isColorLight(navigationBarColor);
    setLightNavigationBars(
        window,
        MaterialColors.isColorLight(currentNavigationBarColor)
            || (currentNavigationBarColor == Color.TRANSPARENT && isLightNavigationBar));
  }

  /**
   * Sets the appearance of the status bar to be light or dark.
   *
   * @param window The window to apply the styling to.
   * @param lightStatusBar whether to set status bar icons to dark.
   */
  public static void setLightStatusBars(@NonNull Window window, boolean lightStatusBar) {
    WindowInsetsControllerCompat windowInsetsController =
        WindowCompat.getInsetsController(window, window.getDecorView());
    windowInsetsController.setAppearanceLightStatusBars(lightStatusBar);
  }

  /**
   * Sets the appearance of the navigation bar to be light or dark.
   *
   * @param window The window to apply the styling to.
   * @param lightNavigationBar whether to set navigation bar icons to dark.
   */
  public static void setLightNavigationBars(@NonNull Window window, boolean lightNavigationBar) {
    WindowInsetsControllerCompat windowInsetsController =
        WindowCompat.getInsetsController(window, window.getDecorView());
    windowInsetsController.setAppearanceLightNavigationBars(lightNavigationBar);
  }

  /**
   * Applies the system bar styling with default colors, transparent for edge-to-edge.
   *
   * @param window The window to apply the styling to.
   */
  public static void applyEdgeToEdge(@NonNull Window window, boolean applyEdgeToEdge) {
    // Null colors make both bars use the theme background as their reference color.
    applySystemBars(window, applyEdgeToEdge, null, null);
  }
}
