/*
 * Binds the inflated social_row layout to typed references, so callers reach its 27 child views
 * and its root through final fields. Both inflate overloads inflate the layout and then call bind;
 * a caller with an already inflated view can call bind directly. bind looks up each required child
 * by id in a fixed order and builds the binding only when every lookup succeeds. The first missing
 * id aborts with a NullPointerException naming that resource. The root must be a MaterialCardView,
 * and it is exposed both through getRoot and as the card field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adivery.sdk.AdiveryNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.VoteComponent;
import ir.lorritor.bourse.ui.social.FadingTextView;

/**
 * All references are final, so a binding always points at the views found when bind ran; inflating
 * a new row needs a new instance.
 */
public final class SocialRowBinding implements ViewBinding {
  /**
   * Same object as the public card field, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout adTapsell;

  @NonNull
  public final AdiveryNativeAdView adiveryWrapper;

  /**
   * Not looked up by id: this is the root view itself, so changing it changes what getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout constraintImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgDoubleLike;

  @NonNull
  public final ImageView imgEnlarge;

  @NonNull
  public final ImageView imgHasStory;

  @NonNull
  public final ShapeableImageView imgHighlight;

  @NonNull
  public final ImageView imgMembershipType;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout linearTag;

  @NonNull
  public final LinearLayout linearUsername;

  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final ProgressBar progressFollow;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final FadingTextView txtText;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtView;

  @NonNull
  public final VoteComponent vote;

  /**
   * Private, so the only way to get a binding is through bind, which has checked that every
   * argument is non-null; the constructor only stores references.
   */
  private SocialRowBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout adTapsell,
      @NonNull AdiveryNativeAdView adiveryWrapper, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout constraintImage, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView img, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgComment, @NonNull ImageView imgDoubleLike,
      @NonNull ImageView imgEnlarge, @NonNull ImageView imgHasStory,
      @NonNull ShapeableImageView imgHighlight, @NonNull ImageView imgMembershipType,
      @NonNull ImageView imgMore, @NonNull ImageView imgVerified, @NonNull ImageView imgView,
      @NonNull LinearLayout linearTag, @NonNull LinearLayout linearUsername,
      @NonNull LinearLayout linearView, @NonNull ProgressBar progressFollow,
      @NonNull TextView txtComments, @NonNull TextView txtDate, @NonNull TextView txtFollow,
      @NonNull TextView txtTag, @NonNull FadingTextView txtText, @NonNull TextView txtUsername,
      @NonNull TextView txtView, @NonNull VoteComponent vote) {
    this.rootView = rootView;
    this.adTapsell = adTapsell;
    this.adiveryWrapper = adiveryWrapper;
    this.card = card;
    this.constraintImage = constraintImage;
    this.container = container;
    this.img = img;
    this.imgAvatar = imgAvatar;
    this.imgComment = imgComment;
    this.imgDoubleLike = imgDoubleLike;
    this.imgEnlarge = imgEnlarge;
    this.imgHasStory = imgHasStory;
    this.imgHighlight = imgHighlight;
    this.imgMembershipType = imgMembershipType;
    this.imgMore = imgMore;
    this.imgVerified = imgVerified;
    this.imgView = imgView;
    this.linearTag = linearTag;
    this.linearUsername = linearUsername;
    this.linearView = linearView;
    this.progressFollow = progressFollow;
    this.txtComments = txtComments;
    this.txtDate = txtDate;
    this.txtFollow = txtFollow;
    this.txtTag = txtTag;
    this.txtText = txtText;
    this.txtUsername = txtUsername;
    this.txtView = txtView;
    this.vote = vote;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the row itself rather than
    // the parent; a non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.social_row, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a row that lacks a required child is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Checks an existing view tree whose root must be the social_row card. Example: if img_avatar is
   * absent, the checks from ad_tapsell through img pass, id holds R.id.img_avatar, the break skips
   * the return, and the thrown message names that id.
   */
  @NonNull
  public static SocialRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so whichever check breaks leaves id pointing at
    // the view that failed; when several are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.ad_tapsell;
      // findChildViewById returns a generic type, so a child with the right id but a different
      // class fails with ClassCastException at the assignment rather than being reported as
      // missing.
      FrameLayout adTapsell = ViewBindings.findChildViewById(rootView, id);
      if (adTapsell == null) {
        break missingId;
      }

      id = R.id.adivery_wrapper;
      AdiveryNativeAdView adiveryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adiveryWrapper == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a root of another type passes those checks
      // and then fails with ClassCastException, not with the missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.constraint_image;
      ConstraintLayout constraintImage = ViewBindings.findChildViewById(rootView, id);
      if (constraintImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.img_double_like;
      ImageView imgDoubleLike = ViewBindings.findChildViewById(rootView, id);
      if (imgDoubleLike == null) {
        break missingId;
      }

      id = R.id.img_enlarge;
      ImageView imgEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (imgEnlarge == null) {
        break missingId;
      }

      id = R.id.img_has_story;
      ImageView imgHasStory = ViewBindings.findChildViewById(rootView, id);
      if (imgHasStory == null) {
        break missingId;
      }

      id = R.id.img_highlight;
      ShapeableImageView imgHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlight == null) {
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

      id = R.id.linear_tag;
      LinearLayout linearTag = ViewBindings.findChildViewById(rootView, id);
      if (linearTag == null) {
        break missingId;
      }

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

      id = R.id.progress_follow;
      ProgressBar progressFollow = ViewBindings.findChildViewById(rootView, id);
      if (progressFollow == null) {
        break missingId;
      }

      id = R.id.txt_comments;
      TextView txtComments = ViewBindings.findChildViewById(rootView, id);
      if (txtComments == null) {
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

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_text;
      // FadingTextView is a custom type, so this lookup fails with ClassCastException when a plain
      // TextView carries this id.
      FadingTextView txtText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.vote;
      // Last check; only after it passes is every local non-null and the constructor reached.
      VoteComponent vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The root is cast again here and is also passed as card, so rootView and card hold the same
      // object.
      return new SocialRowBinding((MaterialCardView) rootView, adTapsell, adiveryWrapper, card,
          constraintImage, container, img, imgAvatar, imgComment, imgDoubleLike, imgEnlarge,
          imgHasStory, imgHighlight, imgMembershipType, imgMore, imgVerified, imgView, linearTag,
          linearUsername, linearView, progressFollow, txtComments, txtDate, txtFollow, txtTag,
          txtText, txtUsername, txtView, vote);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so a missing txt_date gives a name ending in id/txt_date; an id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the missing view at bind time, before any field is used, and the message carries
    // the resource name rather than the bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
