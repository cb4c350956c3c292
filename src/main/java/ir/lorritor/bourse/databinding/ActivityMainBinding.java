/*
 * Binds the activity_main layout, whose root is an RTLDrawerLayout. bind finds eleven child views
 * by id in a fixed order and turns the two included layouts into ToolbarBinding and
 * LoadingBinding. It builds the binding only when all eleven are present. The first missing id
 * stops the search and is reported in a NullPointerException. The drawer field is the root itself,
 * so getRoot and drawerLayout give the same object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.RTLDrawerLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout. getRoot returns it typed as RTLDrawerLayout.
   */
  @NonNull
  private final RTLDrawerLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLive;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RTLDrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgLiveArrow;

  @NonNull
  public final ImageView imgLiveClose;

  /**
   * Nested binding built from the view found at include_toolbar, giving typed access to the
   * toolbar's own children.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  /**
   * Nested binding built from the view found at the loading id.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final NavigationView sideNavView;

  @NonNull
  public final TextView txtLiveUsername;

  @NonNull
  public final TextView txtVersion;

  private ActivityMainBinding(@NonNull RTLDrawerLayout rootView,
      @NonNull ConstraintLayout constraintLive, @NonNull ConstraintLayout container,
      @NonNull RTLDrawerLayout drawerLayout, @NonNull ImageView imgLive,
      @NonNull ImageView imgLiveArrow, @NonNull ImageView imgLiveClose,
      @NonNull ToolbarBinding includeToolbar, @NonNull LoadingBinding loading,
      @NonNull BottomNavigationView navView, @NonNull NavigationView sideNavView,
      @NonNull TextView txtLiveUsername, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.constraintLive = constraintLive;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.imgLive = imgLive;
    this.imgLiveArrow = imgLiveArrow;
    this.imgLiveClose = imgLiveClose;
    this.includeToolbar = includeToolbar;
    this.loading = loading;
    this.navView = navView;
    this.sideNavView = sideNavView;
    this.txtLiveUsername = txtLiveUsername;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RTLDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always works on the activity_main root. The
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. A break out of the block leaves it on the id that
    // failed, which the exception then reports.
    int id;
    missingId: {
      id = R.id.constraint_live;
      ConstraintLayout constraintLive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLive == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The drawer is the root itself and needs no lookup, so it can never be the missing id. This
      // cast runs only after the first two lookups succeed. A root that is not an RTLDrawerLayout
      // therefore throws ClassCastException here, not the missing-view error.
      RTLDrawerLayout drawerLayout = (RTLDrawerLayout) rootView;

      id = R.id.img_live;
      ImageView imgLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.img_live_arrow;
      ImageView imgLiveArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLiveArrow == null) {
        break missingId;
      }

      id = R.id.img_live_close;
      ImageView imgLiveClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLiveClose == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ToolbarBinding.bind is never handed null.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the loading view is wrapped only once it is known to exist.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.nav_view;
      BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.side_nav_view;
      NavigationView sideNavView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (sideNavView == null) {
        break missingId;
      }

      id = R.id.txt_live_username;
      TextView txtLiveUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLiveUsername == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field handed to the constructor
      // is non-null as annotated.
      return new ActivityMainBinding((RTLDrawerLayout) rootView, constraintLive, container,
          drawerLayout, imgLive, imgLiveArrow, imgLiveClose, binding_includeToolbar,
          binding_loading, navView, sideNavView, txtLiveUsername, txtVersion);
    }
    // For example, if only txt_version is absent, the ten earlier lookups pass, id was last set to
    // R.id.txt_version, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
