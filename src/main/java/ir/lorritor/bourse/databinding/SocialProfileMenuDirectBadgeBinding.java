/*
 * Binds the social_profile_menu_direct_badge layout: a FrameLayout root holding one required badge
 * TextView. inflate creates the view and calls bind, which looks the badge up by id and either
 * returns the holder or throws a NullPointerException naming it.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialProfileMenuDirectBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtBadge;

  private SocialProfileMenuDirectBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtBadge) {
    this.rootView = rootView;
    this.txtBadge = txtBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialProfileMenuDirectBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the badge without a parent, so it has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialProfileMenuDirectBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the badge's own root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.social_profile_menu_direct_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialProfileMenuDirectBadgeBinding bind(@NonNull View rootView) {
    // Only one required child, so the check is done inline rather than with a labeled block.
    int id = R.id.txt_badge;
    TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
    if (txtBadge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new SocialProfileMenuDirectBadgeBinding((FrameLayout) rootView, txtBadge);
  }
}
