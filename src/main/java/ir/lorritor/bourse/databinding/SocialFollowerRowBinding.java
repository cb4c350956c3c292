/*
 * Wraps an inflated social_follower_row tree in a holder with the ConstraintLayout root and eight
 * required children, one of them a ProgressBar. Either inflate overload builds the tree and hands
 * its root to bind. bind casts the root, looks up each child by id in a fixed order, and either
 * builds the holder or throws with the resource name of the first missing id. container and
 * getRoot() refer to one and the same root object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialFollowerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the cast root in bind and never looked up by id, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout linearUsername;

  /**
   * Looked up and checked like the other children. A view with id progress_follow that is not a
   * ProgressBar throws ClassCastException on assignment.
   */
  @NonNull
  public final ProgressBar progressFollow;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtUsername;

  private SocialFollowerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgVerified, @NonNull LinearLayout linearUsername,
      @NonNull ProgressBar progressFollow, @NonNull TextView txtDate,
      @NonNull TextView txtFollow, @NonNull TextView txtRank, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.imgVerified = imgVerified;
    this.linearUsername = linearUsername;
    this.progressFollow = progressFollow;
    this.txtDate = txtDate;
    this.txtFollow = txtFollow;
    this.txtRank = txtRank;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFollowerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root have no parent to produce params and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialFollowerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the row's own root, the view that bind
    // expects. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.social_follower_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialFollowerRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The views found so far are locals inside this labeled block. A break abandons them and
    // reaches the throw with id at the lookup that failed.
    missingId: {
      // Throws ClassCastException before any lookup if the top view is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_avatar;
      // findChildViewById searches the root's descendants only, never the root itself.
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

      id = R.id.progress_follow;
      ProgressBar progressFollow = ViewBindings.findChildViewById(rootView, id);
      if (progressFollow == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_follow;
      TextView txtFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txt_rank;
      // Example: if img_avatar through txt_follow are all found but no view has id txt_rank, the
      // break leaves id at R.id.txt_rank, and txt_username is never checked.
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      return new SocialFollowerRowBinding((ConstraintLayout) rootView, container, imgAvatar,
          imgVerified, linearUsername, progressFollow, txtDate, txtFollow, txtRank, txtUsername);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
