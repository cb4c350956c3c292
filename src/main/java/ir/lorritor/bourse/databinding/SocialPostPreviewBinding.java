/*
 * Gives typed access to every view of one inflated social_post_preview layout: post card, author
 * avatar and name row, date, text, image, view count and the comment, copy, like and report action
 * cells, each with its icon and label. The inflate overloads build the view tree and hand its root
 * to bind. bind looks the children up by id in a fixed order and returns a fully populated,
 * immutable holder only when all lookups succeed. Otherwise it throws a NullPointerException
 * naming the first missing view. The root LinearLayout is reachable both through getRoot and as
 * linearPreview.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.lorritor.bourse.R;

public final class SocialPostPreviewBinding implements ViewBinding {
  /**
   * Same LinearLayout that bind also stores in linearPreview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardActions;

  @NonNull
  public final MaterialCardView cardPost;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final ImageView imgView;

  /**
   * Not found by id: bind fills it by casting the root, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout linearPreview;

  @NonNull
  public final LinearLayout linearUsername;

  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final RelativeLayout relativeComment;

  @NonNull
  public final RelativeLayout relativeCopy;

  @NonNull
  public final RelativeLayout relativeLike;

  @NonNull
  public final RelativeLayout relativeReport;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtReport;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtView;

  /**
   * Private so instances come only from bind, which passes each argument only after checking it is
   * not null.
   */
  private SocialPostPreviewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardActions,
      @NonNull MaterialCardView cardPost, @NonNull ConstraintLayout container2,
      @NonNull ShapeableImageView img, @NonNull ImageView imgAvatar, @NonNull ImageView imgComment,
      @NonNull ImageView imgCopy, @NonNull ImageView imgLike, @NonNull ImageView imgReport,
      @NonNull ImageView imgVerified, @NonNull ImageView imgView,
      @NonNull LinearLayout linearPreview, @NonNull LinearLayout linearUsername,
      @NonNull LinearLayout linearView, @NonNull RelativeLayout relativeComment,
      @NonNull RelativeLayout relativeCopy, @NonNull RelativeLayout relativeLike,
      @NonNull RelativeLayout relativeReport, @NonNull TextView txtComment,
      @NonNull TextView txtCopy, @NonNull TextView txtDate, @NonNull TextView txtLike,
      @NonNull TextView txtReport, @NonNull TextView txtText, @NonNull TextView txtUsername,
      @NonNull TextView txtView) {
    this.rootView = rootView;
    this.cardActions = cardActions;
    this.cardPost = cardPost;
    this.container2 = container2;
    this.img = img;
    this.imgAvatar = imgAvatar;
    this.imgComment = imgComment;
    this.imgCopy = imgCopy;
    this.imgLike = imgLike;
    this.imgReport = imgReport;
    this.imgVerified = imgVerified;
    this.imgView = imgView;
    this.linearPreview = linearPreview;
    this.linearUsername = linearUsername;
    this.linearView = linearView;
    this.relativeComment = relativeComment;
    this.relativeCopy = relativeCopy;
    this.relativeLike = relativeLike;
    this.relativeReport = relativeReport;
    this.txtComment = txtComment;
    this.txtCopy = txtCopy;
    this.txtDate = txtDate;
    this.txtLike = txtLike;
    this.txtReport = txtReport;
    this.txtText = txtText;
    this.txtUsername = txtUsername;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no parent layout params, and the preview is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the preview's own root, which bind needs; attaching
    // it by addView afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.social_post_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialPostPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups below run in this order and stop at the first null, so when several views are
    // absent only the earliest one in this sequence is reported.
    missingId: {
      // id is reassigned before every lookup; it is what the shared error path after the block
      // reads.
      id = R.id.card_actions;
      CardView cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }

      id = R.id.card_post;
      MaterialCardView cardPost = ViewBindings.findChildViewById(rootView, id);
      if (cardPost == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      // findChildViewById searches only under this rootView, so reusing the id name img in other
      // layouts does not cause a clash here.
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // The root itself is the preview container, so it is cast, not looked up; a root of another
      // type throws ClassCastException here, after the earlier lookups have already succeeded.
      LinearLayout linearPreview = (LinearLayout) rootView;

      id = R.id.linear_username;
      LinearLayout linearUsername = ViewBindings.findChildViewById(rootView, id);
      if (linearUsername == null) {
        break missingId;
      }

      id = R.id.linear_view;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      id = R.id.relative_comment;
      RelativeLayout relativeComment = ViewBindings.findChildViewById(rootView, id);
      if (relativeComment == null) {
        break missingId;
      }

      id = R.id.relative_copy;
      RelativeLayout relativeCopy = ViewBindings.findChildViewById(rootView, id);
      if (relativeCopy == null) {
        break missingId;
      }

      id = R.id.relative_like;
      RelativeLayout relativeLike = ViewBindings.findChildViewById(rootView, id);
      if (relativeLike == null) {
        break missingId;
      }

      id = R.id.relative_report;
      RelativeLayout relativeReport = ViewBindings.findChildViewById(rootView, id);
      if (relativeReport == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_copy;
      TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_like;
      TextView txtLike = ViewBindings.findChildViewById(rootView, id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_report;
      TextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      // Looked up by txt_text, the same id name the personal grid layout uses; the search stays
      // under this root.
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

      id = R.id.txt_view;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as linearPreview.
      return new SocialPostPreviewBinding((LinearLayout) rootView, cardActions, cardPost,
          container2, img, imgAvatar, imgComment, imgCopy, imgLike, imgReport, imgVerified, imgView,
          linearPreview, linearUsername, linearView, relativeComment, relativeCopy, relativeLike,
          relativeReport, txtComment, txtCopy, txtDate, txtLike, txtReport, txtText, txtUsername,
          txtView);
    }
    // Example: if every view up to img_view is found but linear_username is missing, id is
    // R.id.linear_username and the message ends in id/linear_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
