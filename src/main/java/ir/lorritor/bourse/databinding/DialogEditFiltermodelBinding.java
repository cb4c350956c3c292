/*
 * Holds typed references to the views of the dialog_edit_filtermodel layout: a CardView root with
 * two value inputs and their headers, title, confirm and cancel buttons and a progress bar. Both
 * inflate overloads end in bind, which looks up each required child by id and calls the private
 * constructor only after all of them are found. The first child that is not found stops binding
 * with a NullPointerException naming its id, so any instance that exists has every field set to a
 * found view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogEditFiltermodelBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed to CardView so
   * callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editValue1;

  @NonNull
  public final EditText editValue2;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final LinearLayout linearValue1;

  @NonNull
  public final LinearLayout linearValue2;

  @NonNull
  public final LinearLayout linearValues;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue1Header;

  @NonNull
  public final TextView txtValue2Header;

  /**
   * Private, so bind is the only way to build an instance and the fields are assigned only after
   * every lookup has succeeded.
   */
  private DialogEditFiltermodelBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editValue1, @NonNull EditText editValue2, @NonNull ImageView imgHorizontal,
      @NonNull ImageView imgVertical, @NonNull LinearLayout linearValue1,
      @NonNull LinearLayout linearValue2, @NonNull LinearLayout linearValues,
      @NonNull ProgressBar progressConfirm, @NonNull TextView txtTitle,
      @NonNull TextView txtValue1Header, @NonNull TextView txtValue2Header) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.editValue1 = editValue1;
    this.editValue2 = editValue2;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.linearValue1 = linearValue1;
    this.linearValue2 = linearValue2;
    this.linearValues = linearValues;
    this.progressConfirm = progressConfirm;
    this.txtTitle = txtTitle;
    this.txtValue1Header = txtValue1Header;
    this.txtValue2Header = txtValue2Header;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so LayoutInflater drops the root's layout params; use
    // the three-argument overload when the container the dialog goes into is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, then attaches by
    // hand. The parent is still used to build layout params, and bind receives the inflated root
    // rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_edit_filtermodel, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFiltermodelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the code after the block reads it.
    int id;
    // Each failed lookup breaks out to the throw below, and a full run returns from inside, so
    // code after the block runs only on failure. Lookups follow a fixed order: if btn_cancel and
    // txt_title are both absent, the error names btn_cancel, the first one checked.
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
      // This constraintLayout is a child found by id, a separate view from the CardView root.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edit_value1;
      EditText editValue1 = ViewBindings.findChildViewById(rootView, id);
      if (editValue1 == null) {
        break missingId;
      }

      id = R.id.edit_value2;
      EditText editValue2 = ViewBindings.findChildViewById(rootView, id);
      if (editValue2 == null) {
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

      id = R.id.linear_value1;
      LinearLayout linearValue1 = ViewBindings.findChildViewById(rootView, id);
      if (linearValue1 == null) {
        break missingId;
      }

      id = R.id.linear_value2;
      LinearLayout linearValue2 = ViewBindings.findChildViewById(rootView, id);
      if (linearValue2 == null) {
        break missingId;
      }

      id = R.id.linear_values;
      LinearLayout linearValues = ViewBindings.findChildViewById(rootView, id);
      if (linearValues == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_value1_header;
      TextView txtValue1Header = ViewBindings.findChildViewById(rootView, id);
      if (txtValue1Header == null) {
        break missingId;
      }

      id = R.id.txt_value2_header;
      TextView txtValue2Header = ViewBindings.findChildViewById(rootView, id);
      if (txtValue2Header == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all fourteen lookups; a root of another type
      // gets through the lookups and then fails with ClassCastException.
      return new DialogEditFiltermodelBinding((CardView) rootView, btnCancel, btnConfirm,
          constraintLayout, editValue1, editValue2, imgHorizontal, imgVertical, linearValue1,
          linearValue2, linearValues, progressConfirm, txtTitle, txtValue1Header, txtValue2Header);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // edit_value2 yields a message ending in id/edit_value2 instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
