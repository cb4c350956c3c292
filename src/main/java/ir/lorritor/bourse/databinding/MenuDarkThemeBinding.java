/*
 * Binds the menu_dark_theme layout, whose FrameLayout root holds one SwitchCompat. With a single
 * view to check, bind uses one if in place of a labeled block but keeps the same contract: either
 * the switch is found or a NullPointerException names its id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class MenuDarkThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view exposed; its checked state is neither read nor set in this class.
   */
  @NonNull
  public final SwitchCompat checkDarkTheme;

  private MenuDarkThemeBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat checkDarkTheme) {
    this.rootView = rootView;
    this.checkDarkTheme = checkDarkTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDarkThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDarkThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_dark_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDarkThemeBinding bind(@NonNull View rootView) {
    int id = R.id.check_dark_theme;
    SwitchCompat checkDarkTheme = ViewBindings.findChildViewById(rootView, id);
    if (checkDarkTheme == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new MenuDarkThemeBinding((FrameLayout) rootView, checkDarkTheme);
  }
}
