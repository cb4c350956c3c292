package ir.tapsell.plus;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Utils for working with the 'materialThemeOverlay' attribute and updating the Context's theme
 * accordingly.
 */
public final class ThemeOverlayUtils {
  public static final int[] THEME_ATTRS =
      new int[] {android.R.attr.theme, com.google.android.material.R.attr.theme};
  public static final int[] OVERLAY_ATTRS =
      new int[] {com.google.android.material.R.attr.materialThemeOverlay};

  /** Wraps the given Context with a theme overlay, if it contains 'materialThemeOverlay'. */
  @NonNull
  public static Context wrapWithThemeOverlay(
      @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    // Retrieve 'materialThemeOverlay' from declared styleable
    TypedArray ta = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int overlayTheme = ta.getResourceId(0, 0);
    ta.recycle();

    // Don't wrap if it's already been applied, or if there's nothing to wrap.
    boolean wrapped =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == overlayTheme;
    if (overlayTheme == 0 || wrapped) {
      return context;
    }

    ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayTheme);

    // Retrieve 'theme' and 'android:theme' from declared styleable
    ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int androidTheme = ta.getResourceId(0, 0);
    int appTheme = ta.getResourceId(1, 0);
    ta.recycle();

    // Always give 'android:theme' precedence over 'theme'.
    int resolvedAppTheme = androidTheme != 0 ? androidTheme : appTheme;

    if (resolvedAppTheme != 0) {
      wrapper.getTheme().applyStyle(resolvedAppTheme, /* force= */ true);
    }

    return wrapper;
  }

}
