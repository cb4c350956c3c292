/*
 * Binds the dialog_duplicate layout, whose root is a CardView, to typed final fields. inflate
 * turns the layout into views and passes the root to bind. bind resolves seven views by id beneath
 * that root, including the inner constraintLayout. A missing id stops the lookups and raises a
 * NullPointerException naming it. Otherwise bind returns a binding whose fields are all set.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogDuplicateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnLogout;

  /**
   * A child of the CardView root found by its own id, not the root itself, so it differs from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogDuplicateBinding(@NonNull CardView rootView, @NonNull Button btnClose,
      @NonNull Button btnLogout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgVertical,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogout = btnLogout;
    this.constraintLayout = constraintLayout;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller decides where the CardView root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the CardView root, and a given parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_duplicate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, since the result casts it to that type.
   */
  @NonNull
  public static DialogDuplicateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // Unlike a root reuse, this view is found by id and null-checked like the rest, so a layout
      // without constraint_layout fails here.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field is non-null.
      return new DialogDuplicateBinding((CardView) rootView, btnClose, btnLogout, constraintLayout,
          imgHorizontal, imgVertical, txtMessage, txtTitle);
    }
    // Turns the failing id into its resource name so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
