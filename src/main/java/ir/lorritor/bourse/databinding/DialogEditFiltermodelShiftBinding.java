/*
 * Binds the dialog_edit_filtermodel_shift layout: a CardView root with a single value input and
 * header, a message text, title, confirm and cancel buttons and a progress bar. Unlike
 * DialogEditFiltermodelBinding it has no second input row and adds txtMessage, but data takes the
 * same path. Both inflate overloads delegate to bind, which resolves the twelve child ids in turn
 * and constructs the binding only once all are found. The first id not found is reported in a
 * NullPointerException, so callers never receive a partly filled binding.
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

public final class DialogEditFiltermodelShiftBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; it is the view passed to bind, not one of the looked-up
   * children.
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
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final LinearLayout linearValue1;

  @NonNull
  public final LinearLayout linearValues;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue1Header;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private DialogEditFiltermodelShiftBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editValue1, @NonNull ImageView imgHorizontal, @NonNull ImageView imgVertical,
      @NonNull LinearLayout linearValue1, @NonNull LinearLayout linearValues,
      @NonNull ProgressBar progressConfirm, @NonNull TextView txtMessage, @NonNull TextView txtTitle,
      @NonNull TextView txtValue1Header) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.editValue1 = editValue1;
    this.imgHorizontal = imgHorizontal;
    this.imgVertical = imgVertical;
    this.linearValue1 = linearValue1;
    this.linearValues = linearValues;
    this.progressConfirm = progressConfirm;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.txtValue1Header = txtValue1Header;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFiltermodelShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFiltermodelShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root that bind
    // expects. Attaching is done separately below, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_edit_filtermodel_shift, parent, false);
    // Calling this with attachToParent true and a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFiltermodelShiftBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once control leaves the labeled block, it identifies the
    // view that was not found.
    int id;
    // Labeled block whose only normal exit is the return at its end; every break lands on the
    // throw after it. The checks run top to bottom, so with txt_message and txt_title both absent,
    // txt_message is reported.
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

      id = R.id.edit_value1;
      EditText editValue1 = ViewBindings.findChildViewById(rootView, id);
      if (editValue1 == null) {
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

      // txtMessage is the view this layout has that the two-value dialog lacks; it is required
      // here like the others.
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

      id = R.id.txt_value1_header;
      TextView txtValue1Header = ViewBindings.findChildViewById(rootView, id);
      if (txtValue1Header == null) {
        break missingId;
      }

      // The cast to CardView happens only after the twelve children are found; a root of another
      // type fails here with ClassCastException instead of the missing-id error.
      return new DialogEditFiltermodelShiftBinding((CardView) rootView, btnCancel, btnConfirm,
          constraintLayout, editValue1, imgHorizontal, imgVertical, linearValue1, linearValues,
          progressConfirm, txtMessage, txtTitle, txtValue1Header);
    }
    // Converts the stored numeric id into its resource name, for example a name ending in
    // id/progress_confirm, so the exception text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
