/*
 * Binds the nav_header_main layout, a ConstraintLayout root holding a Group, three images and four
 * text views. inflate creates the layout and passes its root to bind. bind checks each of the
 * eight ids in turn and throws on the first one it cannot find, so an instance only exists when
 * all views are present.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, which the Group below depends on to apply its settings to the
   * views it references.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, so callers can show or hide several header views at once.
   */
  @NonNull
  public final Group groupUser;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView txtMembershipDate;

  @NonNull
  public final TextView txtMembershipType;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtUsername;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupUser,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgHorizontal, @NonNull ImageView imgMore,
      @NonNull TextView txtMembershipDate, @NonNull TextView txtMembershipType,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.groupUser = groupUser;
    this.imgAvatar = imgAvatar;
    this.imgHorizontal = imgHorizontal;
    this.imgMore = imgMore;
    this.txtMembershipDate = txtMembershipDate;
    this.txtMembershipType = txtMembershipType;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in all cases; the optional attach is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws with the root already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error message.
    int id;
    missingId: {
      // Lookups run in field order; for example, if group_user and img_avatar exist but
      // img_horizontal does not, the error names img_horizontal.
      id = R.id.group_user;
      Group groupUser = ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.txt_membership_date;
      TextView txtMembershipDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipDate == null) {
        break missingId;
      }

      id = R.id.txt_membership_type;
      TextView txtMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipType == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, groupUser, imgAvatar,
          imgHorizontal, imgMore, txtMembershipDate, txtMembershipType, txtPhoneNumber,
          txtUsername);
    }
    // Turns the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
