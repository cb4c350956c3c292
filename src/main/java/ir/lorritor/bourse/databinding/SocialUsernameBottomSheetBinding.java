/*
 * Binds the social_username_bottom_sheet layout, whose root is a CoordinatorLayout, to typed
 * fields. Callers can then reach its avatar button, bio and username inputs, avatar image,
 * progress bar, confirm container and text views without doing their own id lookups. Both inflate
 * overloads end in bind, which finds each required child by id and passes them all to the private
 * constructor. If a child is absent, bind throws a NullPointerException naming the first missing
 * id. Every field is final, so the binding keeps the references it got when bind ran.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SocialUsernameBottomSheetBinding implements ViewBinding {
  /**
   * Holds the root view given to bind and is returned by getRoot; coordinatorLayout refers to this
   * same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectAvatar;

  /**
   * Not a separate child: bind fills this with the root view itself, so it and getRoot() are the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editBio;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtAttention2;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind after every child has been checked for null; each
   * argument is stored as given.
   */
  private SocialUsernameBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSelectAvatar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editBio, @NonNull EditText editUsername, @NonNull ImageView imgAvatar,
      @NonNull ProgressBar progressConfirm, @NonNull RelativeLayout relativeConfirm,
      @NonNull TextView txtAttention, @NonNull TextView txtAttention2, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSelectAvatar = btnSelectAvatar;
    this.coordinatorLayout = coordinatorLayout;
    this.editBio = editBio;
    this.editUsername = editUsername;
    this.imgAvatar = imgAvatar;
    this.progressConfirm = progressConfirm;
    this.relativeConfirm = relativeConfirm;
    this.txtAttention = txtAttention;
    this.txtAttention2 = txtAttention2;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialUsernameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialUsernameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params; attaching is done by hand below so bind
    // receives the new root.
    View root = inflater.inflate(R.layout.social_username_bottom_sheet, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialUsernameBottomSheetBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id;
    // Each found child falls through to the next lookup. A null breaks out of the labeled block
    // with id still holding the id of that lookup, which skips the return. For example, if both
    // edit_bio and txt_title are absent, the search stops at edit_bio and only that id is
    // reported.
    missingId: {
      id = R.id.btn_select_avatar;
      AppCompatButton btnSelectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAvatar == null) {
        break missingId;
      }

      // The root itself is used as coordinatorLayout. A root that is not a CoordinatorLayout
      // throws ClassCastException here, but only after btn_select_avatar has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_bio;
      EditText editBio = ViewBindings.findChildViewById(rootView, id);
      if (editBio == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
        break missingId;
      }

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txt_attention2;
      TextView txtAttention2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention2 == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new SocialUsernameBottomSheetBinding((CoordinatorLayout) rootView, btnSelectAvatar,
          coordinatorLayout, editBio, editUsername, imgAvatar, progressConfirm, relativeConfirm,
          txtAttention, txtAttention2, txtCancel, txtConfirm, txtTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws the unchecked NullPointerException, so a layout missing a required view fails when
    // bind is called rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
