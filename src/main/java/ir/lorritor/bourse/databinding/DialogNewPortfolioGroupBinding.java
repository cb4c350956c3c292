/*
 * Binds the views of the dialog_new_portfolio_group layout, a CardView holding a name field, two
 * images, a title and two buttons, to typed final fields. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the seven children by id in order and returns a binding
 * only if all are found. Otherwise it throws with the name of the first missing id.
 * constraintLayout is a child found by id, not the card root.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogNewPortfolioGroupBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CardView only after every child lookup has succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Found by R.id.constraint_layout among the descendants of the root, so it differs from getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final TextView txtTitle;

  private DialogNewPortfolioGroupBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editName, @NonNull ImageView imgHorizontal, @NonNull ImageView imgVertical,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.editName = editName;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPortfolioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPortfolioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, if any, only shapes the layout params, and
    // attaching is handled next.
    View root = inflater.inflate(R.layout.dialog_new_portfolio_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout. A root that is not a CardView but has every
   * id throws ClassCastException at the return, not the missing-view exception.
   */
  @NonNull
  public static DialogNewPortfolioGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A missing child breaks out with id left at the failed lookup. For example, if edit_name is
    // absent, the break leaves id at R.id.edit_name, and the three views found before it are
    // dropped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogNewPortfolioGroupBinding((CardView) rootView, btnCancel, btnConfirm,
          constraintLayout, editName, imgHorizontal, imgVertical, txtTitle);
    }
    // Turns the numeric id into its resource name, so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
