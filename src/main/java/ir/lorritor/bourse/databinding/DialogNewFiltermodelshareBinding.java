/*
 * Binds the views of the dialog_new_filtermodelshare layout to typed final fields. That layout has
 * a CardView root holding a code entry field, a message and title, a progress bar and two buttons.
 * Both inflate overloads end in bind. bind finds each of the nine children by id in order and
 * builds the binding, or throws naming the first id it could not find. constraintLayout is found
 * by id inside the card, so it is a separate view from getRoot.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogNewFiltermodelshareBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to CardView; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * A descendant found by R.id.constraint_layout, distinct from the CardView root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editFiltermodelCode;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogNewFiltermodelshareBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editFiltermodelCode, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgVertical, @NonNull ProgressBar progressConfirm,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.editFiltermodelCode = editFiltermodelCode;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.progressConfirm = progressConfirm;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFiltermodelshareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is inflated with no parent-derived layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFiltermodelshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; a non-null parent here only influences layout params.
    View root = inflater.inflate(R.layout.dialog_new_filtermodelshare, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The CardView cast runs only after all
   * lookups, so a wrong root type with every id present throws ClassCastException at the return.
   */
  @NonNull
  public static DialogNewFiltermodelshareBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id naming it. For example, if progress_confirm is
    // missing, the six views found earlier are dropped, and the exception names progress_confirm.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById only searches the descendants of rootView, so ids on the root itself are
      // never matched.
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

      id = R.id.edit_filtermodel_code;
      EditText editFiltermodelCode = ViewBindings.findChildViewById(rootView, id);
      if (editFiltermodelCode == null) {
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

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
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

      return new DialogNewFiltermodelshareBinding((CardView) rootView, btnCancel, btnConfirm,
          constraintLayout, editFiltermodelCode, imgHorizontal, imgVertical, progressConfirm,
          txtMessage, txtTitle);
    }
    // Resolves the failing id to its package:type/entry name; an id with no name throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
