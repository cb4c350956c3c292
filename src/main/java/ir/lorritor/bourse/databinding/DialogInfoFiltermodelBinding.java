/*
 * Binds the dialog_info_filtermodel layout to typed fields, with a ConstraintLayout as root. bind
 * checks each required child by id in a fixed order and returns a binding only if all are found;
 * otherwise it throws, naming the first missing one. Two children, error and loading, come from
 * included layouts. Their views are handed to ErrorBinding.bind and LoadingBinding.bind, and the
 * binding keeps those nested objects instead of the views. The constraintLayout field is not
 * looked up at all; it is the root itself.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogInfoFiltermodelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Button btnAddCredit;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnValidation;

  /**
   * Holds the same object as rootView, so getRoot() and constraintLayout refer to one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A nested binding rather than a view; the included layout's children are reached through it,
   * and the included root through its own getRoot.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgValidationHint;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearValidation;

  /**
   * Built from the view found under R.id.loading in the same way as error, and stored as its
   * binding rather than the view.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressVerify;

  @NonNull
  public final RelativeLayout relativeBtnConfirm;

  @NonNull
  public final TextView txtConditions;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDef;

  @NonNull
  public final TextView txtHideConditions;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserPage;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtViewConditions;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * constraintLayout.
   */
  private DialogInfoFiltermodelBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier3,
      @NonNull Button btnAddCredit, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull Button btnValidation, @NonNull ConstraintLayout constraintLayout,
      @NonNull ErrorBinding error, @NonNull ImageView imgValidationHint,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearValidation,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressVerify,
      @NonNull RelativeLayout relativeBtnConfirm, @NonNull TextView txtConditions,
      @NonNull TextView txtDate, @NonNull TextView txtDef, @NonNull TextView txtHideConditions,
      @NonNull TextView txtMessage, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtTitle, @NonNull TextView txtUserPage, @NonNull TextView txtUsername,
      @NonNull TextView txtViewConditions) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.btnAddCredit = btnAddCredit;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnValidation = btnValidation;
    this.constraintLayout = constraintLayout;
    this.error = error;
    this.imgValidationHint = imgValidationHint;
    this.linearInfo = linearInfo;
    this.linearValidation = linearValidation;
    this.loading = loading;
    this.progressVerify = progressVerify;
    this.relativeBtnConfirm = relativeBtnConfirm;
    this.txtConditions = txtConditions;
    this.txtDate = txtDate;
    this.txtDef = txtDef;
    this.txtHideConditions = txtHideConditions;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
    this.txtUserPage = txtUserPage;
    this.txtUsername = txtUsername;
    this.txtViewConditions = txtViewConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind needs, rather
    // than the parent. A supplied parent still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_info_filtermodel, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true is not allowed here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoFiltermodelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Runs from barrier3 through txt_view_conditions in a fixed order. If both btn_add_credit and
    // txt_price are absent, only btn_add_credit appears in the message.
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.btn_add_credit;
      Button btnAddCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCredit == null) {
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

      id = R.id.btn_validation;
      Button btnValidation = ViewBindings.findChildViewById(rootView, id);
      if (btnValidation == null) {
        break missingId;
      }

      // Needs no lookup and so can never trigger the missing-id path. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any later child is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.error;
      // Looked up as a plain View because the id sits on the included layout's root; its concrete
      // type is handled by the nested binding.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Whatever ErrorBinding.bind throws propagates straight out of this method, bypassing the
      // missing-id message below.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_validation_hint;
      ImageView imgValidationHint = ViewBindings.findChildViewById(rootView, id);
      if (imgValidationHint == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linear_validation;
      LinearLayout linearValidation = ViewBindings.findChildViewById(rootView, id);
      if (linearValidation == null) {
        break missingId;
      }

      id = R.id.loading;
      // Like error, only the presence of the include's root is checked here; its inner children
      // are left to LoadingBinding.bind.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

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

      id = R.id.txt_conditions;
      TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtConditions == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_def;
      TextView txtDef = ViewBindings.findChildViewById(rootView, id);
      if (txtDef == null) {
        break missingId;
      }

      id = R.id.txt_hide_conditions;
      TextView txtHideConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtHideConditions == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_page;
      TextView txtUserPage = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPage == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txt_view_conditions;
      TextView txtViewConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtViewConditions == null) {
        break missingId;
      }

      // Casts rootView again; constraintLayout from above is the same object, so both constructor
      // arguments share one reference.
      return new DialogInfoFiltermodelBinding((ConstraintLayout) rootView, barrier3, btnAddCredit,
          btnCancel, btnConfirm, btnValidation, constraintLayout, binding_error, imgValidationHint,
          linearInfo, linearValidation, binding_loading, progressVerify, relativeBtnConfirm,
          txtConditions, txtDate, txtDef, txtHideConditions, txtMessage, txtName, txtPrice,
          txtTitle, txtUserPage, txtUsername, txtViewConditions);
    }
    // Only reachable through a break, so id is the lookup that came back null; getResourceName
    // expands it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
