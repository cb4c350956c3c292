/*
 * Binds the activity_instrument layout: a LinearLayout root holding an included toolbar and a
 * FragmentContainerView. bind looks up each required child by id in order and wraps the included
 * toolbar in its own ToolbarBinding. It builds the binding only if every lookup succeeds;
 * otherwise it throws, naming the first missing id. Both inflate overloads end in bind, so every
 * path runs the same checks.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class ActivityInstrumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityInstrumentBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includeToolbar, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. Attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstrumentBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it holds exactly the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind never receives null.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityInstrumentBinding((LinearLayout) rootView, binding_includeToolbar,
          navHostFragment);
    }
    // getResourceName returns the package:id/name form. For example, a missing host container
    // gives a message ending in ":id/nav_host_fragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
