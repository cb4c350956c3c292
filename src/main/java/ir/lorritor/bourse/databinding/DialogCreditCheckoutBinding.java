/*
 * Turns the dialog_credit_checkout layout into an object whose final fields point at its widgets,
 * so callers reach each view without repeated lookups. The one-argument inflate passes a null
 * parent to the three-argument inflate. That method inflates the layout, may add it to a parent,
 * and hands the root to bind. bind finds fourteen views by id beneath the root and reuses the root
 * itself as constraintLayout. It either returns a binding with every field set or throws, so no
 * instance exists with a null field. The private constructor only copies references, so bind is
 * the only way to get an instance.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogCreditCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBirthDate;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editBirthDate;

  @NonNull
  public final EditText editMelliCode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editShebaNumber;

  @NonNull
  public final LinearLayout linearBirthDate;

  @NonNull
  public final ProgressBar progressVerify;

  @NonNull
  public final RelativeLayout relativeBtnConfirm;

  @NonNull
  public final TextView txtAttention1;

  @NonNull
  public final TextView txtAttention2;

  @NonNull
  public final TextView txtBirthDate;

  @NonNull
  public final TextView txtTitle;

  private DialogCreditCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBirthDate, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText editBirthDate,
      @NonNull EditText editMelliCode, @NonNull EditText editName, @NonNull EditText editShebaNumber,
      @NonNull LinearLayout linearBirthDate, @NonNull ProgressBar progressVerify,
      @NonNull RelativeLayout relativeBtnConfirm, @NonNull TextView txtAttention1,
      @NonNull TextView txtAttention2, @NonNull TextView txtBirthDate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBirthDate = btnBirthDate;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.editBirthDate = editBirthDate;
    this.editMelliCode = editMelliCode;
    this.editName = editName;
    this.editShebaNumber = editShebaNumber;
    this.linearBirthDate = linearBirthDate;
    this.progressVerify = progressVerify;
    this.relativeBtnConfirm = relativeBtnConfirm;
    this.txtAttention1 = txtAttention1;
    this.txtAttention2 = txtAttention2;
    this.txtBirthDate = txtBirthDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When a parent is given, it still supplies layout params for that root, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_credit_checkout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, but rootView must be a ConstraintLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static DialogCreditCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest one. For example, with both btn_cancel and txt_title absent, it reports
      // btn_cancel.
      id = R.id.btn_birth_date;
      Button btnBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthDate == null) {
        break missingId;
      }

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

      // The root serves as constraintLayout, so there is no lookup and no null check, and id is
      // left holding the previous, successful value.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.edit_birth_date;
      EditText editBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDate == null) {
        break missingId;
      }

      id = R.id.edit_melli_code;
      EditText editMelliCode = ViewBindings.findChildViewById(rootView, id);
      if (editMelliCode == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_sheba_number;
      EditText editShebaNumber = ViewBindings.findChildViewById(rootView, id);
      if (editShebaNumber == null) {
        break missingId;
      }

      id = R.id.linear_birth_date;
      LinearLayout linearBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (linearBirthDate == null) {
        break missingId;
      }

      id = R.id.progress_verify;
      ProgressBar progressVerify = ViewBindings.findChildViewById(rootView, id);
      if (progressVerify == null) {
        break missingId;
      }

      id = R.id.relative_btn_confirm;
      RelativeLayout relativeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeBtnConfirm == null) {
        break missingId;
      }

      id = R.id.txt_attention1;
      TextView txtAttention1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention1 == null) {
        break missingId;
      }

      id = R.id.txt_attention2;
      TextView txtAttention2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention2 == null) {
        break missingId;
      }

      id = R.id.txt_birth_date;
      TextView txtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root is cast again here for the
      // private rootView field.
      return new DialogCreditCheckoutBinding((ConstraintLayout) rootView, btnBirthDate, btnCancel,
          btnConfirm, constraintLayout, editBirthDate, editMelliCode, editName, editShebaNumber,
          linearBirthDate, progressVerify, relativeBtnConfirm, txtAttention1, txtAttention2,
          txtBirthDate, txtTitle);
    }
    // id still holds the identifier whose lookup failed, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause, and a layout mismatch
    // surfaces at bind or inflate time instead of on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
