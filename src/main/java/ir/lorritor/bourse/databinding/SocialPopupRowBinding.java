/*
 * Holds typed references into one inflated social_popup_row layout: an icon image and a category
 * text inside a root ConstraintLayout. The inflate overloads create the view tree and delegate to
 * bind. bind resolves both children by id and fails with a NullPointerException naming the first
 * missing one. Instances are immutable, and the constructor is private, so every instance comes
 * from bind after both lookups succeeded.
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

import ir.lorritor.bourse.R;

public final class SocialPopupRowBinding implements ViewBinding {
  /**
   * Same object as container, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCategory;

  private SocialPopupRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivIcon,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialPopupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialPopupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the row's root, not parent; attaching is
    // done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.social_popup_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialPopupRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run ivIcon then tvCategory and stop at the first null; id keeps the id last tried
    // for the shared error path after the block.
    missingId: {
      // The root view itself, cast rather than looked up; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new SocialPopupRowBinding((ConstraintLayout) rootView, container, ivIcon, tvCategory);
    }
    // Reached only through a break, so id is the id of the view that was not found, for example
    // R.id.tvCategory when only the icon exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
