/*
 * Binds the views of the social_following_story_row layout to typed fields, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds seven required children by ID, and the private constructor stores them together
 * with the root. A missing child ends in a NullPointerException that names its resource, so a
 * binding that is returned never holds a null view. The root is held twice, as the private
 * rootView and as the public container.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialFollowingStoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAddStory;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgHasStory;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout relativeAvatar;

  @NonNull
  public final TextView txtUsername;

  private SocialFollowingStoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAddStory,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgHasStory, @NonNull ImageView imgLive,
      @NonNull ProgressBar progressLoading, @NonNull RelativeLayout relativeAvatar,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.container = container;
    this.imgAddStory = imgAddStory;
    this.imgAvatar = imgAvatar;
    this.imgHasStory = imgHasStory;
    this.imgLive = imgLive;
    this.progressLoading = progressLoading;
    this.relativeAvatar = relativeAvatar;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFollowingStoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialFollowingStoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params from it, while attaching
    // is always left to the next step. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.social_following_story_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialFollowingStoryRowBinding bind(@NonNull View rootView) {
    // The cast runs before any child lookup, so a root that is not a ConstraintLayout fails at
    // once with ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // child. For example, if img_avatar is absent, img_add_story is found, id becomes img_avatar,
    // and the error names img_avatar.
    missingId: {
      id = R.id.img_add_story;
      ImageView imgAddStory = ViewBindings.findChildViewById(rootView, id);
      if (imgAddStory == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_has_story;
      ImageView imgHasStory = ViewBindings.findChildViewById(rootView, id);
      if (imgHasStory == null) {
        break missingId;
      }

      id = R.id.img_live;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.relative_avatar;
      RelativeLayout relativeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (relativeAvatar == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new SocialFollowingStoryRowBinding((ConstraintLayout) rootView, container, imgAddStory,
          imgAvatar, imgHasStory, imgLive, progressLoading, relativeAvatar, txtUsername);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
