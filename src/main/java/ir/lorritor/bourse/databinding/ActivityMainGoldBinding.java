/*
 * Binds the activity_main_gold layout: a ConstraintLayout root doubling as the container, with an
 * included toolbar, an included loading view and a bottom navigation bar. bind looks these three
 * children up in order, wraps the includes in ToolbarBinding and LoadingBinding, and throws naming
 * the first id it cannot find. inflate always returns through bind.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.lorritor.bourse.R;

public final class ActivityMainGoldBinding implements ViewBinding {
  /**
   * Same object as container, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ToolbarBinding includeToolbar,
      @NonNull LoadingBinding loading, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbar = includeToolbar;
    this.loading = loading;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainGoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container, so no lookup runs for it. A root that is not a ConstraintLayout
      // throws ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading view is wrapped only after it is found.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.nav_view;
      BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainGoldBinding((ConstraintLayout) rootView, container,
          binding_includeToolbar, binding_loading, navView);
    }
    // Reports the id of the lookup that failed. A missing include_toolbar, for example, is
    // reported before loading or nav_view are ever searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
