/*
 * Wraps an inflated social_direct_list_row tree in a holder with the ConstraintLayout root and
 * nine required children. Both inflate overloads inflate the layout and pass its root to bind.
 * bind can also take a view inflated elsewhere. It casts the root, finds each child by id in
 * declaration order, and either builds the holder or throws naming the first absent id. container
 * and getRoot() both return the same root object.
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

public final class SocialDirectListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the cast root in bind and not looked up by id, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout linearUsername;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtUsername;

  private SocialDirectListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgNew, @NonNull ImageView imgStatus,
      @NonNull ImageView imgVerified, @NonNull LinearLayout linearUsername,
      @NonNull TextView txtDate, @NonNull TextView txtMessage, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.container = container;
    this.imgAvatar = imgAvatar;
    this.imgHorizontal = imgHorizontal;
    this.imgNew = imgNew;
    this.imgStatus = imgStatus;
    this.imgVerified = imgVerified;
    this.linearUsername = linearUsername;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDirectListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes get no parent to resolve against and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDirectListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the row root and not
    // the parent, which bind requires.
    View root = inflater.inflate(R.layout.social_direct_list_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView is called on null and throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDirectListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // A break from anywhere inside this block jumps past the constructor to the throw. At that
    // point id still holds the last id that was looked up.
    missingId: {
      // If the layout's top view is not a ConstraintLayout this cast throws ClassCastException
      // before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_avatar;
      // findChildViewById searches the descendants of the root, not the root itself. The
      // assignment then casts to ImageView, so a same-id view of another type throws
      // ClassCastException.
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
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

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        // Example: with every other child present and no view with id txt_username, the break
        // leaves id at R.id.txt_username and the exception names that entry.
        break missingId;
      }

      return new SocialDirectListRowBinding((ConstraintLayout) rootView, container, imgAvatar,
          imgHorizontal, imgNew, imgStatus, imgVerified, linearUsername, txtDate, txtMessage,
          txtUsername);
    }
    // getResourceName returns the full package:type/entry name, which is more useful in the
    // message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
