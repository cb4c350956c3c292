/*
 * Wraps the dialog_info_strategy layout so callers get typed, non-null references to its buttons,
 * text views, image, progress bar, barrier, containers and two nested bindings without calling
 * findViewById themselves. Either inflate overload builds the view tree and hands its root to
 * bind, which resolves every required child by id and passes them all to the private constructor.
 * bind can also be called directly on a tree that was inflated elsewhere. Every field is final, so
 * the references stay fixed for the object's lifetime and point into the tree that getRoot
 * returns.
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

/**
 * Instances come only from bind because the constructor is private, and each field points into the
 * same tree as rootView.
 */
public final class DialogInfoStrategyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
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
   * Not a separate child: bind fills this with the root itself, so it and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Nested binding for the included view with id error, built from that child in bind.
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
   * Nested binding for the included view with id loading, built the same way as error.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressVerify;

  @NonNull
  public final RelativeLayout relativeBtnConfirm;

  @NonNull
  public final TextView txtBuyConditions;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDef;

  @NonNull
  public final TextView txtHideBuyConditions;

  @NonNull
  public final TextView txtHideSellConditions;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSellConditions;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserPage;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtViewBuyConditions;

  @NonNull
  public final TextView txtViewSellConditions;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here; the
   * parameter order must match the call at the end of bind.
   */
  private DialogInfoStrategyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier3,
      @NonNull Button btnAddCredit, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull Button btnValidation, @NonNull ConstraintLayout constraintLayout,
      @NonNull ErrorBinding error, @NonNull ImageView imgValidationHint,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearValidation,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressVerify,
      @NonNull RelativeLayout relativeBtnConfirm, @NonNull TextView txtBuyConditions,
      @NonNull TextView txtDate, @NonNull TextView txtDef, @NonNull TextView txtHideBuyConditions,
      @NonNull TextView txtHideSellConditions, @NonNull TextView txtMessage,
      @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtSellConditions,
      @NonNull TextView txtTitle, @NonNull TextView txtUserPage, @NonNull TextView txtUsername,
      @NonNull TextView txtViewBuyConditions, @NonNull TextView txtViewSellConditions) {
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
    this.txtBuyConditions = txtBuyConditions;
    this.txtDate = txtDate;
    this.txtDef = txtDef;
    this.txtHideBuyConditions = txtHideBuyConditions;
    this.txtHideSellConditions = txtHideSellConditions;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtSellConditions = txtSellConditions;
    this.txtTitle = txtTitle;
    this.txtUserPage = txtUserPage;
    this.txtUsername = txtUsername;
    this.txtViewBuyConditions = txtViewBuyConditions;
    this.txtViewSellConditions = txtViewSellConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static DialogInfoStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise addView is called
   * on null and throws NullPointerException.
   */
  @NonNull
  public static DialogInfoStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout params and returns the
    // layout's own root rather than the parent; attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_info_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that is absent, and
   * ClassCastException if rootView is not a ConstraintLayout or a found view is not its declared
   * type.
   */
  @NonNull
  public static DialogInfoStrategyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this labelled
    // block, id still holds the id that failed. Lookups run in order and stop at the first miss:
    // if both txt_date and txt_price are absent, only txt_date is reported.
    missingId: {
      id = R.id.barrier3;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when nothing matches.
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

      // The root is taken by a cast rather than a lookup, since the child search would not match
      // the root itself; a root of another type fails here with ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.error;
      // Found as a plain View because it is the root of an included layout; the nested binding
      // then resolves that layout's own children from it.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorBinding.bind runs now, before the remaining lookups of this method, so anything it
      // rejects surfaces ahead of a later missing id here.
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
      // Same pattern as error: fetched as a plain View and handed to LoadingBinding.bind just
      // below.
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

      id = R.id.txt_buy_conditions;
      TextView txtBuyConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyConditions == null) {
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

      id = R.id.txt_hide_buy_conditions;
      TextView txtHideBuyConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtHideBuyConditions == null) {
        break missingId;
      }

      id = R.id.txt_hide_sell_conditions;
      TextView txtHideSellConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtHideSellConditions == null) {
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

      id = R.id.txt_sell_conditions;
      TextView txtSellConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtSellConditions == null) {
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

      id = R.id.txt_view_buy_conditions;
      TextView txtViewBuyConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtViewBuyConditions == null) {
        break missingId;
      }

      id = R.id.txt_view_sell_conditions;
      TextView txtViewSellConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSellConditions == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded; the root is cast a second time for the
      // rootView parameter, so rootView and constraintLayout receive the same object.
      return new DialogInfoStrategyBinding((ConstraintLayout) rootView, barrier3, btnAddCredit,
          btnCancel, btnConfirm, btnValidation, constraintLayout, binding_error,
          imgValidationHint, linearInfo, linearValidation, binding_loading, progressVerify,
          relativeBtnConfirm, txtBuyConditions, txtDate, txtDef, txtHideBuyConditions,
          txtHideSellConditions, txtMessage, txtName, txtPrice, txtSellConditions, txtTitle,
          txtUserPage, txtUsername, txtViewBuyConditions, txtViewSellConditions);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the message,
    // for example "ir.lorritor.bourse:id/txt_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
