/*
 * Gives typed access to the views of the social_best_user_row layout, whose root is a
 * ConstraintLayout. Both inflate overloads produce the tree and end in bind. bind uses the root
 * itself as container, then looks up the remaining seven children by id in a fixed order. It
 * throws on the first one absent; otherwise it builds an immutable instance through the private
 * constructor.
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

public final class SocialBestUserRowBinding implements ViewBinding {
  /**
   * Always the same object as container, because bind passes the one cast root to both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns it the root cast to ConstraintLayout, so any change made
   * through container applies to the root.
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
  public final ProgressBar progressFollow;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private so that only bind, after all seven lookups succeed, can create instances.
   */
  private SocialBestUserRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgVerified, @NonNull LinearLayout linearUsername,
      @NonNull ProgressBar progressFollow, @NonNull TextView txtDate, @NonNull TextView txtFollow,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.imgVerified = imgVerified;
    this.linearUsername = linearUsername;
    this.progressFollow = progressFollow;
    this.txtDate = txtDate;
    this.txtFollow = txtFollow;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout attributes that need a parent are dropped and the row stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static SocialBestUserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialBestUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root, not parent. attachToParent
    // then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.social_best_user_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialBestUserRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException. No break may be placed before the first id assignment, because id must
      // be assigned on every path to the throw.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup searches the root's descendants only, and a found view of the wrong type
      // throws ClassCastException at this assignment.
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

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // rootView and container receive the same cast root object.
      return new SocialBestUserRowBinding((ConstraintLayout) rootView, container, imgAvatar,
          imgVerified, linearUsername, progressFollow, txtDate, txtFollow, txtUsername);
    }
    // For example, if progress_follow is absent, id holds R.id.progress_follow here and the
    // message names it. txt_date, txt_follow and txt_username are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
