/*
 * Binds the chat_follow layout, a CardView root, to typed references. The root holds a mute icon
 * and row, a follow progress bar, a follow label, follower and following counts and their headers.
 * Both inflate overloads inflate the layout detached and pass it to bind. bind checks eight
 * children in order and either returns a complete binding or throws naming the first absent one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class ChatFollowBinding implements ViewBinding {
  /**
   * Typed as CardView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageMute;

  @NonNull
  public final LinearLayout linearMute;

  @NonNull
  public final ProgressBar progressFollow;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtFollower;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtHeaderFollowers;

  @NonNull
  public final TextView txtHeaderFollowing;

  /**
   * Private, so only bind creates instances, and only after all eight lookups returned non-null.
   */
  private ChatFollowBinding(@NonNull CardView rootView, @NonNull ImageView imageMute,
      @NonNull LinearLayout linearMute, @NonNull ProgressBar progressFollow,
      @NonNull TextView txtFollow, @NonNull TextView txtFollower, @NonNull TextView txtFollowing,
      @NonNull TextView txtHeaderFollowers, @NonNull TextView txtHeaderFollowing) {
    this.rootView = rootView;
    this.imageMute = imageMute;
    this.linearMute = linearMute;
    this.progressFollow = progressFollow;
    this.txtFollow = txtFollow;
    this.txtFollower = txtFollower;
    this.txtFollowing = txtFollowing;
    this.txtHeaderFollowers = txtHeaderFollowers;
    this.txtHeaderFollowing = txtHeaderFollowing;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root. When attachToParent is
    // true, addView attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.chat_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFollowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the failed view. For
    // example, if txt_header_followers is missing, six lookups succeed, id becomes
    // R.id.txt_header_followers, and txt_header_following is never looked up.
    missingId: {
      id = R.id.image_mute;
      ImageView imageMute = ViewBindings.findChildViewById(rootView, id);
      if (imageMute == null) {
        break missingId;
      }

      id = R.id.linear_mute;
      LinearLayout linearMute = ViewBindings.findChildViewById(rootView, id);
      if (linearMute == null) {
        break missingId;
      }

      id = R.id.progress_follow;
      ProgressBar progressFollow = ViewBindings.findChildViewById(rootView, id);
      if (progressFollow == null) {
        break missingId;
      }

      id = R.id.txt_follow;
      TextView txtFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txt_follower;
      TextView txtFollower = ViewBindings.findChildViewById(rootView, id);
      if (txtFollower == null) {
        break missingId;
      }

      id = R.id.txt_following;
      TextView txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txt_header_followers;
      TextView txtHeaderFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderFollowers == null) {
        break missingId;
      }

      id = R.id.txt_header_following;
      TextView txtHeaderFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderFollowing == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView, regardless of its
      // children.
      return new ChatFollowBinding((CardView) rootView, imageMute, linearMute, progressFollow,
          txtFollow, txtFollower, txtFollowing, txtHeaderFollowers, txtHeaderFollowing);
    }
    // Reached only by a break. The resource name of the form package:id/entry tells the reader
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
