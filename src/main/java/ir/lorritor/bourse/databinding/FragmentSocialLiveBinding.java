/*
 * Binds the views of the fragment_social_live layout to typed fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * looks up each required child by ID. It stops at the first one that is absent and throws an
 * exception naming it; otherwise it hands every found view to the private constructor, which
 * stores them in final fields. The root must be a ConstraintLayout, and it serves both as what
 * getRoot returns and as the container field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent;

/**
 * Instances come only from bind, since the constructor is private, so every public field holds a
 * view that was found under the root at bind time and is never reassigned.
 */
public final class FragmentSocialLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierFooter;

  @NonNull
  public final ImageView btnPushToTalk;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgGradient;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final ImageView imgHasStory;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMicrophone;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout linearComments;

  @NonNull
  public final LinearLayout linearUsername;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RecyclerView recyclerComments;

  /**
   * bind casts whatever view carries social_insert_text to this app-specific type, so the layout
   * must declare that class at that ID or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SocialInsertTextComponent socialInsertText;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMicrophone;

  @NonNull
  public final TextView txtRevokeMic;

  @NonNull
  public final TextView txtRoomClosed;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtView;

  /**
   * Called only from bind after every lookup succeeded, so each argument is non-null. Arguments
   * follow field order, and swapping two of the same type, such as two ImageViews, would still
   * compile but bind the wrong view to a field.
   */
  private FragmentSocialLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFooter, @NonNull ImageView btnPushToTalk,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgClose, @NonNull ImageView imgComment, @NonNull ImageView imgGradient,
      @NonNull ImageView imgHand, @NonNull ImageView imgHasStory, @NonNull ImageView imgLive,
      @NonNull ImageView imgLogo, @NonNull ImageView imgMicrophone, @NonNull ImageView imgReport,
      @NonNull ImageView imgVerified, @NonNull ImageView imgView,
      @NonNull LinearLayout linearComments, @NonNull LinearLayout linearUsername,
      @NonNull ProgressBar loading, @NonNull ImageView photoView,
      @NonNull RecyclerView recyclerComments, @NonNull SocialInsertTextComponent socialInsertText,
      @NonNull TextView txtComment, @NonNull TextView txtDate, @NonNull TextView txtMicrophone,
      @NonNull TextView txtRevokeMic, @NonNull TextView txtRoomClosed,
      @NonNull TextView txtUsername, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.barrierFooter = barrierFooter;
    this.btnPushToTalk = btnPushToTalk;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.imgClose = imgClose;
    this.imgComment = imgComment;
    this.imgGradient = imgGradient;
    this.imgHand = imgHand;
    this.imgHasStory = imgHasStory;
    this.imgLive = imgLive;
    this.imgLogo = imgLogo;
    this.imgMicrophone = imgMicrophone;
    this.imgReport = imgReport;
    this.imgVerified = imgVerified;
    this.imgView = imgView;
    this.linearComments = linearComments;
    this.linearUsername = linearUsername;
    this.loading = loading;
    this.photoView = photoView;
    this.recyclerComments = recyclerComments;
    this.socialInsertText = socialInsertText;
    this.txtComment = txtComment;
    this.txtDate = txtDate;
    this.txtMicrophone = txtMicrophone;
    this.txtRevokeMic = txtRevokeMic;
    this.txtRoomClosed = txtRoomClosed;
    this.txtUsername = txtUsername;
    this.txtView = txtView;
  }

  /**
   * For results of inflate, this is the newly inflated layout, which the caller must attach itself
   * unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to build layout params from; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentSocialLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets the inflater use parent to build the root's layout
    // params, while the explicit addView below decides attachment. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_social_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, inflated here or elsewhere, as long as it is a ConstraintLayout holding
   * every required ID. Lookups run in field order and the first absent ID ends the search, so if
   * both img_avatar and txt_view are missing, the exception names only img_avatar.
   */
  @NonNull
  public static FragmentSocialLiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the ID that was not
      // found.
      id = R.id.barrier_footer;
      // findChildViewById returns null when nothing under rootView has the ID, which these checks
      // rely on. Its generic return type means a view of the wrong class fails with
      // ClassCastException at the assignment instead.
      Barrier barrierFooter = ViewBindings.findChildViewById(rootView, id);
      if (barrierFooter == null) {
        break missingId;
      }

      id = R.id.btn_push_to_talk;
      ImageView btnPushToTalk = ViewBindings.findChildViewById(rootView, id);
      if (btnPushToTalk == null) {
        break missingId;
      }

      // No lookup is needed here. If rootView is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining views are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_gradient;
      ImageView imgGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgGradient == null) {
        break missingId;
      }

      id = R.id.img_hand;
      ImageView imgHand = ViewBindings.findChildViewById(rootView, id);
      if (imgHand == null) {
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

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_microphone;
      ImageView imgMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (imgMicrophone == null) {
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

      id = R.id.linear_comments;
      LinearLayout linearComments = ViewBindings.findChildViewById(rootView, id);
      if (linearComments == null) {
        break missingId;
      }

      id = R.id.linear_username;
      LinearLayout linearUsername = ViewBindings.findChildViewById(rootView, id);
      if (linearUsername == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recycler_comments;
      RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      id = R.id.social_insert_text;
      SocialInsertTextComponent socialInsertText = ViewBindings.findChildViewById(rootView, id);
      if (socialInsertText == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_microphone;
      TextView txtMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (txtMicrophone == null) {
        break missingId;
      }

      id = R.id.txt_revoke_mic;
      TextView txtRevokeMic = ViewBindings.findChildViewById(rootView, id);
      if (txtRevokeMic == null) {
        break missingId;
      }

      id = R.id.txt_room_closed;
      TextView txtRoomClosed = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomClosed == null) {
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

      return new FragmentSocialLiveBinding((ConstraintLayout) rootView, barrierFooter,
          btnPushToTalk, container, imgAvatar, imgClose, imgComment, imgGradient, imgHand,
          imgHasStory, imgLive, imgLogo, imgMicrophone, imgReport, imgVerified, imgView,
          linearComments, linearUsername, loading, photoView, recyclerComments, socialInsertText,
          txtComment, txtDate, txtMicrophone, txtRevokeMic, txtRoomClosed, txtUsername, txtView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in id/txt_view
    // when txt_view is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
