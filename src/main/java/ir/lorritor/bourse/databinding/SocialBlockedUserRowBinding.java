/*
 * Gives typed access to the views of the social_blocked_user_row layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and delegate to bind. bind takes the root
 * itself as container, then finds six children by id in a fixed order. The first child that is
 * missing stops it with an error naming that id; otherwise it returns an immutable instance.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialBlockedUserRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a descendant, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout linearUsername;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtUnblock;

  @NonNull
  public final TextView txtUsername;

  /**
   * Callable only from bind, which has already verified that every argument is non-null.
   */
  private SocialBlockedUserRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgVerified, @NonNull LinearLayout linearUsername,
      @NonNull TextView txtDate, @NonNull TextView txtUnblock, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.imgVerified = imgVerified;
    this.linearUsername = linearUsername;
    this.txtDate = txtDate;
    this.txtUnblock = txtUnblock;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static SocialBlockedUserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialBlockedUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the row root, not parent, is what bind receives. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.social_blocked_user_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialBlockedUserRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // searched for, not the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups cover only descendants of the root. A view found under an id but of another type
      // throws ClassCastException here rather than being treated as missing.
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.linear_username;
      LinearLayout linearUsername = ViewBindings.findChildViewById(rootView, id);
      if (linearUsername == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_unblock;
      TextView txtUnblock = ViewBindings.findChildViewById(rootView, id);
      if (txtUnblock == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The root is cast a second time for rootView and is the same object as container.
      return new SocialBlockedUserRowBinding((ConstraintLayout) rootView, container, imgAvatar,
          imgVerified, linearUsername, txtDate, txtUnblock, txtUsername);
    }
    // For example, if txt_unblock is absent, id still holds R.id.txt_unblock at this point, so the
    // message names that id and txt_username is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
