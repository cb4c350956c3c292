/*
 * Wraps an inflated social_comment_row tree in a holder whose fields are the root plus thirteen
 * child views, each found by id. Either inflate overload builds the tree and passes its root to
 * bind. bind also accepts a view that was inflated elsewhere. It looks up every child in a fixed
 * order and either returns a holder with no null field or throws, naming the first id it could not
 * find. The fields are final, so a holder stays tied to the one tree it was built from.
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
import ir.lorritor.bourse.VoteComponent;

public final class SocialCommentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast and not from a
   * separate child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgMembershipType;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout linearReplyTo;

  @NonNull
  public final LinearLayout linearUsername;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtReplyTo;

  @NonNull
  public final TextView txtReplyToUsername;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtUsername;

  /**
   * Found with the same generic lookup as the platform widgets. The assignment casts the result,
   * so a view with id vote of another type fails with ClassCastException.
   */
  @NonNull
  public final VoteComponent vote;

  private SocialCommentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgMembershipType, @NonNull ImageView imgMore,
      @NonNull ImageView imgReply, @NonNull ImageView imgVerified,
      @NonNull LinearLayout linearReplyTo, @NonNull LinearLayout linearUsername,
      @NonNull TextView txtDate, @NonNull TextView txtReplyTo,
      @NonNull TextView txtReplyToUsername, @NonNull TextView txtText,
      @NonNull TextView txtUsername, @NonNull VoteComponent vote) {
    this.rootView = rootView;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.imgMembershipType = imgMembershipType;
    this.imgMore = imgMore;
    this.imgReply = imgReply;
    this.imgVerified = imgVerified;
    this.linearReplyTo = linearReplyTo;
    this.linearUsername = linearUsername;
    this.txtDate = txtDate;
    this.txtReplyTo = txtReplyTo;
    this.txtReplyToUsername = txtReplyToUsername;
    this.txtText = txtText;
    this.txtUsername = txtUsername;
    this.vote = vote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so inflate returns the row's own root and not
    // the parent. The parent still supplies the LayoutParams that the root's layout attributes
    // produce.
    View root = inflater.inflate(R.layout.social_comment_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCommentRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Every found view is a local inside this labeled block. Any break skips the constructor and
    // reaches the throw below, with id still holding the id that was just tried.
    missingId: {
      // A root that is not a ConstraintLayout makes this cast throw ClassCastException before any
      // child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_avatar;
      // findChildViewById searches the root's descendants and never matches the root itself.
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_membership_type;
      ImageView imgMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (imgMembershipType == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_reply;
      ImageView imgReply = ViewBindings.findChildViewById(rootView, id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.linear_reply_to;
      LinearLayout linearReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (linearReplyTo == null) {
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

      id = R.id.txt_reply_to;
      TextView txtReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTo == null) {
        break missingId;
      }

      id = R.id.txt_reply_to_username;
      TextView txtReplyToUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyToUsername == null) {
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

      id = R.id.vote;
      // Example: if every earlier child is present but no view has id vote, the break leaves id
      // equal to R.id.vote and the message names that entry.
      VoteComponent vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      return new SocialCommentRowBinding((ConstraintLayout) rootView, container, imgAvatar,
          imgMembershipType, imgMore, imgReply, imgVerified, linearReplyTo, linearUsername, txtDate,
          txtReplyTo, txtReplyToUsername, txtText, txtUsername, vote);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows which
    // id of which package was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a layout that lacks a required child fails on
    // its first bind and not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
