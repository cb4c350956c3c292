/*
 * Builds, once at class load, a fixed map from Material personalized color resource ids to dynamic
 * color token objects, and on request resolves every one against a given DataPoint. resolveColors
 * walks all entries and asks each token for its color, so the result has exactly the keys of
 * colorTokenMap. Both the table and each result are wrapped unmodifiable, so callers can change
 * neither.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Maps color resources to their corresponding material color token. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MaterialColorMapping {

  /**
   * Assigned only at the end of the static block, after every put, so readers never see it half
   * filled.
   */
  public static final Map<Integer, ChartMath> colorTokenMap;

  /**
   * Returns a map from color resource ids to their new value computed with the color scheme of the
   * specified dataPoint.
   */
  @NonNull
  public static Map<Integer, Integer> resolveColors(@NonNull DataPoint dataPoint) {
    // A fresh map on each call, so results for different data points share no storage.
    Map<Integer, Integer> resolvedColors = new HashMap<>();
    for (Map.Entry<Integer, ChartMath> colorTokenEntry : colorTokenMap.entrySet()) {
      resolvedColors.put(
          colorTokenEntry.getKey(), colorTokenEntry.getValue().resolveColor(dataPoint));
    }
    // HashMap order is unspecified, so callers should look colors up by resource id rather than
    // rely on iteration order.
    return Collections.unmodifiableMap(resolvedColors);
  }

  static {
    // Filled locally first and published only once complete.
    Map<Integer, ChartMath> map = new HashMap<>();

    // Color roles.
    map.put(R.color.material_personalized_color_primary, DynamicColorTokens.primary);
    map.put(R.color.material_personalized_color_on_primary, DynamicColorTokens.onPrimary);
    map.put(R.color.material_personalized_color_primary_inverse, DynamicColorTokens.primaryInverse);
    map.put(R.color.material_personalized_color_primary_container, DynamicColorTokens.primaryContainer);
    map.put(R.color.material_personalized_color_on_primary_container, DynamicColorTokens.onPrimaryContainer);

    // Secondary and tertiary follow the primary pattern without an inverse entry.
    map.put(R.color.material_personalized_color_secondary, DynamicColorTokens.secondary);
    map.put(R.color.material_personalized_color_on_secondary, DynamicColorTokens.onSecondary);
    map.put(R.color.material_personalized_color_secondary_container, DynamicColorTokens.secondaryContainer);
    map.put(R.color.material_personalized_color_on_secondary_container, DynamicColorTokens.onSecondaryContainer);

    map.put(R.color.material_personalized_color_tertiary, DynamicColorTokens.tertiary);
    map.put(R.color.material_personalized_color_on_tertiary, DynamicColorTokens.onTertiary);
    map.put(R.color.material_personalized_color_tertiary_container, DynamicColorTokens.tertiaryContainer);
    map.put(R.color.material_personalized_color_on_tertiary_container, DynamicColorTokens.onTertiaryContainer);

    // Background and surface each pair a fill color with its on-color.
    map.put(R.color.material_personalized_color_background, DynamicColorTokens.background);
    map.put(R.color.material_personalized_color_on_background, DynamicColorTokens.onBackground);

    map.put(R.color.material_personalized_color_surface, DynamicColorTokens.surface);
    map.put(R.color.material_personalized_color_on_surface, DynamicColorTokens.onSurface);

    map.put(R.color.material_personalized_color_surface_variant, DynamicColorTokens.surfaceVariant);
    map.put(R.color.material_personalized_color_on_surface_variant, DynamicColorTokens.onSurfaceVariant);

    // Inverse surface, bright and dim, then five container levels, each with its own resource key.
    map.put(R.color.material_personalized_color_surface_inverse, DynamicColorTokens.surfaceInverse);
    map.put(R.color.material_personalized_color_on_surface_inverse, DynamicColorTokens.onSurfaceInverse);
    map.put(R.color.material_personalized_color_surface_bright, DynamicColorTokens.surfaceBright);
    map.put(R.color.material_personalized_color_surface_dim, DynamicColorTokens.surfaceDim);
    map.put(R.color.material_personalized_color_surface_container, DynamicColorTokens.surfaceContainer);
    map.put(R.color.material_personalized_color_surface_container_low, DynamicColorTokens.surfaceContainerLow);
    map.put(R.color.material_personalized_color_surface_container_high, DynamicColorTokens.surfaceContainerHigh);
    map.put(R.color.material_personalized_color_surface_container_lowest, DynamicColorTokens.surfaceContainerLowest);
    map.put(R.color.material_personalized_color_surface_container_highest, DynamicColorTokens.surfaceContainerHighest);

    // Outline and its variant have no on-color pair.
    map.put(R.color.material_personalized_color_outline, DynamicColorTokens.outline);
    map.put(R.color.material_personalized_color_outline_variant, DynamicColorTokens.outlineVariant);

    // Error follows the same four-entry container pattern as secondary.
    map.put(R.color.material_personalized_color_error, DynamicColorTokens.error);
    map.put(R.color.material_personalized_color_on_error, DynamicColorTokens.onError);
    map.put(R.color.material_personalized_color_error_container, DynamicColorTokens.errorContainer);
    map.put(R.color.material_personalized_color_on_error_container, DynamicColorTokens.onErrorContainer);

    // Control colors for the activated, normal and highlight states.
    map.put(
        R.color.material_personalized_color_control_activated,
        DynamicColorTokens.controlActivated);

    map.put(
        R.color.material_personalized_color_control_normal,
        DynamicColorTokens.controlNormal);

    map.put(
        R.color.material_personalized_color_control_highlight,
        DynamicColorTokens.controlHighlight);

    // Inverse text colors, including disabled and hint variants; if a key were ever repeated, the
    // later put would replace the earlier token.
    map.put(
        R.color.material_personalized_color_text_primary_inverse,
        DynamicColorTokens.textPrimaryInverse);
    map.put(
        R.color.material_personalized_color_text_secondary_and_tertiary_inverse,
        DynamicColorTokens.textSecondaryAndTertiaryInverse);
    map.put(
        R.color.material_personalized_color_text_secondary_and_tertiary_inverse_disabled,
        DynamicColorTokens.textSecondaryAndTertiaryInverseDisabled);
    map.put(
        R.color.material_personalized_color_text_primary_inverse_disable_only,
        DynamicColorTokens.textPrimaryInverseDisableOnly);
    map.put(
        R.color.material_personalized_color_text_hint_foreground_inverse,
        DynamicColorTokens.textHintForegroundInverse);

    // Any put on colorTokenMap now throws UnsupportedOperationException, and the local map is
    // reachable nowhere else.
    colorTokenMap = Collections.unmodifiableMap(map);
  }
}
