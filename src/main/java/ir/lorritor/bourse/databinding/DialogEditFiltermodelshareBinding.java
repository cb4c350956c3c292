/*
 * Binds the dialog_edit_filtermodelshare layout, whose ConstraintLayout root holds name, def and
 * share-price text inputs, two checkboxes, a confirm button inside a RelativeLayout, a progress
 * bar and a title. Both inflate overloads hand the inflated root to bind. bind looks up ten
 * children by id and reuses the root itself as constraintLayout, then constructs the binding. A
 * missing child ends binding with a NullPointerException that carries its resource name.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogEditFiltermodelshareBinding implements ViewBinding {
  /**
   * Same object as the public constraintLayout field, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkHideConditions;

  @NonNull
  public final CheckBox checkSharePrice;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editDef;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSharePrice;

  @NonNull
  public final ProgressBar progressVerify;

  @NonNull
  public final RelativeLayout relativeBtnConfirm;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind after its null checks have passed.
   */
  private DialogEditFiltermodelshareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CheckBox checkHideConditions,
      @NonNull CheckBox checkSharePrice, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editDef, @NonNull EditText editName, @NonNull EditText editSharePrice,
      @NonNull ProgressBar progressVerify, @NonNull RelativeLayout relativeBtnConfirm,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkHideConditions = checkHideConditions;
    this.checkSharePrice = checkSharePrice;
    this.constraintLayout = constraintLayout;
    this.editDef = editDef;
    this.editName = editName;
    this.editSharePrice = editSharePrice;
    this.progressVerify = progressVerify;
    this.relativeBtnConfirm = relativeBtnConfirm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFiltermodelshareBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's own layout params are discarded when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFiltermodelshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root itself, which bind needs;
    // the caller's attach request is honoured just below.
    View root = inflater.inflate(R.layout.dialog_edit_filtermodelshare, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFiltermodelshareBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the throw can name the view that was
    // absent.
    int id;
    // Breaking out of this block means a required child was null; reaching the return means all
    // were found. The order of lookups decides which id is reported when several are absent.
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

      id = R.id.check_hide_conditions;
      CheckBox checkHideConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkHideConditions == null) {
        break missingId;
      }

      id = R.id.check_share_price;
      CheckBox checkSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (checkSharePrice == null) {
        break missingId;
      }

      // constraintLayout is not looked up: the root itself is cast and stored, so this field and
      // getRoot() return the same object. The cast runs before the remaining lookups, so a root
      // that is not a ConstraintLayout fails here with ClassCastException even if later ids are
      // also missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.edit_def;
      EditText editDef = ViewBindings.findChildViewById(rootView, id);
      if (editDef == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_share_price;
      EditText editSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (editSharePrice == null) {
        break missingId;
      }

      id = R.id.progress_verify;
      ProgressBar progressVerify = ViewBindings.findChildViewById(rootView, id);
      if (progressVerify == null) {
        break missingId;
      }

      // The RelativeLayout around the confirm button is bound as its own required view, separate
      // from btnConfirm.
      id = R.id.relative_btn_confirm;
      RelativeLayout relativeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeBtnConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts rootView again for the root field; by now it is known to be a ConstraintLayout from
      // the earlier cast.
      return new DialogEditFiltermodelshareBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, checkHideConditions, checkSharePrice, constraintLayout, editDef, editName,
          editSharePrice, progressVerify, relativeBtnConfirm, txtTitle);
    }
    // The resource name replaces the raw id in the message, for example a name ending in
    // id/edit_share_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
