/*
 * Binds the social_live_comment_row layout's root and its six required children (avatar and
 * verified images, a username row and three text views) to typed fields. Both inflate overloads
 * end in bind. bind resolves each child by ID, then either builds the binding or throws a
 * NullPointerException that names the first missing ID. The root view is stored twice, as the
 * private rootView behind getRoot and as the public container.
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

public final class SocialLiveCommentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of the root; bind passes the same object here and to rootView.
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
  public final TextView txtBlocked;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtUsername;

  private SocialLiveCommentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgVerified, @NonNull LinearLayout linearUsername,
      @NonNull TextView txtBlocked, @NonNull TextView txtText, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.imgVerified = imgVerified;
    this.linearUsername = linearUsername;
    this.txtBlocked = txtBlocked;
    this.txtText = txtText;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLiveCommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLiveCommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params, while attaching is done separately below.
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.social_live_comment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLiveCommentRowBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root of another type fails with ClassCastException before any
    // lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves the failing child's ID in it. For example,
    // if only txt_blocked is absent, three lookups succeed, the fourth breaks, and the message
    // names txt_blocked.
    missingId: {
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

      id = R.id.txt_blocked;
      TextView txtBlocked = ViewBindings.findChildViewById(rootView, id);
      if (txtBlocked == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      return new SocialLiveCommentRowBinding((ConstraintLayout) rootView, container, imgAvatar,
          imgVerified, linearUsername, txtBlocked, txtText, txtUsername);
    }
    // Reached only through a break; getResourceName gives the package:type/name text used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
