/*
 * Binds the views of the dialog_share_filtermodel layout to typed final fields, so callers reach
 * them without repeated lookups. Control runs from inflate to bind to the private constructor. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and hands
 * its root to bind. bind looks up each required child by id and stops at the first absent one,
 * throwing with that id's resource name. Only when every child is present does it build the
 * binding, and the root must be a ConstraintLayout, exposed both by getRoot and by the
 * constraintLayout field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class DialogShareFiltermodelBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the same object that bind also stores in
   * constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnCopyCode;

  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnSendDef;

  @NonNull
  public final CheckBox checkHideConditions;

  @NonNull
  public final CheckBox checkSharePrice;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot()
   * refer to the same view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editDef;

  @NonNull
  public final EditText editSharePrice;

  /**
   * Binding for the included error layout, built by ErrorBinding.bind from the view found under
   * R.id.error rather than stored as a plain view.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHideConditionsHint;

  @NonNull
  public final ImageView imgSharePriceHint;

  @NonNull
  public final LinearLayout linearHideConditions;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearShareCode;

  @NonNull
  public final LinearLayout linearShareDef;

  @NonNull
  public final LinearLayout linearSharePrice;

  /**
   * Binding for the included loading layout, built the same way as error, from the view found
   * under R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressSaveChanges;

  @NonNull
  public final RelativeLayout relativeSaveChanges;

  @NonNull
  public final TextView txtAttentionSaveChanges;

  @NonNull
  public final TextView txtFiltermodelCode;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessage2;

  @NonNull
  public final TextView txtShareAgreement;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked there;
   * each field is assigned once and never changes.
   */
  private DialogShareFiltermodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull Button btnCancel, @NonNull Button btnClose,
      @NonNull Button btnCopyCode, @NonNull Button btnSaveChanges, @NonNull Button btnSendCode,
      @NonNull Button btnSendDef, @NonNull CheckBox checkHideConditions,
      @NonNull CheckBox checkSharePrice, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editDef, @NonNull EditText editSharePrice, @NonNull ErrorBinding error,
      @NonNull ImageView imgHideConditionsHint, @NonNull ImageView imgSharePriceHint,
      @NonNull LinearLayout linearHideConditions, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearShareCode, @NonNull LinearLayout linearShareDef,
      @NonNull LinearLayout linearSharePrice, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressSaveChanges, @NonNull RelativeLayout relativeSaveChanges,
      @NonNull TextView txtAttentionSaveChanges, @NonNull TextView txtFiltermodelCode,
      @NonNull TextView txtMessage, @NonNull TextView txtMessage2,
      @NonNull TextView txtShareAgreement, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnCopyCode = btnCopyCode;
    this.btnSaveChanges = btnSaveChanges;
    this.btnSendCode = btnSendCode;
    this.btnSendDef = btnSendDef;
    this.checkHideConditions = checkHideConditions;
    this.checkSharePrice = checkSharePrice;
    this.constraintLayout = constraintLayout;
    this.editDef = editDef;
    this.editSharePrice = editSharePrice;
    this.error = error;
    this.imgHideConditionsHint = imgHideConditionsHint;
    this.imgSharePriceHint = imgSharePriceHint;
    this.linearHideConditions = linearHideConditions;
    this.linearLayout2 = linearLayout2;
    this.linearShareCode = linearShareCode;
    this.linearShareDef = linearShareDef;
    this.linearSharePrice = linearSharePrice;
    this.loading = loading;
    this.progressSaveChanges = progressSaveChanges;
    this.relativeSaveChanges = relativeSaveChanges;
    this.txtAttentionSaveChanges = txtAttentionSaveChanges;
    this.txtFiltermodelCode = txtFiltermodelCode;
    this.txtMessage = txtMessage;
    this.txtMessage2 = txtMessage2;
    this.txtShareAgreement = txtShareAgreement;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same root view on every call, the one that was passed to bind or created by
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the caller
    // must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the parent only supplies
    // layout params. The addView below then attaches the root. This way bind always receives the
    // layout's own root; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_share_filtermodel, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same validation as a direct bind call, so a layout that lacks a required id fails here
    // with a NullPointerException naming it.
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent required id, or ClassCastException if
   * rootView is not a ConstraintLayout; no partial binding is ever returned.
   */
  @NonNull
  public static DialogShareFiltermodelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so only the earliest absent id is reported: if both btn_close
    // and txt_title were missing, the message names btn_close.
    missingId: {
      id = R.id.barrier2;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none has the id.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy_code;
      Button btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btn_save_changes;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_send_def;
      Button btnSendDef = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDef == null) {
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

      // The root is cast rather than looked up, because the child search never matches the root
      // itself. This is reached only after the earlier lookups succeed, so a non-ConstraintLayout
      // root fails here with ClassCastException instead of the missing-id error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.edit_def;
      EditText editDef = ViewBindings.findChildViewById(rootView, id);
      if (editDef == null) {
        break missingId;
      }

      id = R.id.edit_share_price;
      EditText editSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (editSharePrice == null) {
        break missingId;
      }

      id = R.id.error;
      // Fetched as a plain View because it is the root of an included layout; it is only
      // null-checked here, then wrapped by ErrorBinding.bind below.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.img_hide_conditions_hint;
      ImageView imgHideConditionsHint = ViewBindings.findChildViewById(rootView, id);
      if (imgHideConditionsHint == null) {
        break missingId;
      }

      id = R.id.img_share_price_hint;
      ImageView imgSharePriceHint = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePriceHint == null) {
        break missingId;
      }

      id = R.id.linear_hide_conditions;
      LinearLayout linearHideConditions = ViewBindings.findChildViewById(rootView, id);
      if (linearHideConditions == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_share_code;
      LinearLayout linearShareCode = ViewBindings.findChildViewById(rootView, id);
      if (linearShareCode == null) {
        break missingId;
      }

      id = R.id.linear_share_def;
      LinearLayout linearShareDef = ViewBindings.findChildViewById(rootView, id);
      if (linearShareDef == null) {
        break missingId;
      }

      id = R.id.linear_share_price;
      LinearLayout linearSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (linearSharePrice == null) {
        break missingId;
      }

      id = R.id.loading;
      // Same pattern as error: null-checked as a plain View, then wrapped by LoadingBinding.bind.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.progress_save_changes;
      ProgressBar progressSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (progressSaveChanges == null) {
        break missingId;
      }

      id = R.id.relative_save_changes;
      RelativeLayout relativeSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (relativeSaveChanges == null) {
        break missingId;
      }

      id = R.id.txt_attention_save_changes;
      TextView txtAttentionSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (txtAttentionSaveChanges == null) {
        break missingId;
      }

      id = R.id.txt_filtermodel_code;
      TextView txtFiltermodelCode = ViewBindings.findChildViewById(rootView, id);
      if (txtFiltermodelCode == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_message2;
      TextView txtMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage2 == null) {
        break missingId;
      }

      id = R.id.txt_share_agreement;
      TextView txtShareAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtShareAgreement == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again for the constructor's rootView argument,
      // giving the same object already held in constraintLayout.
      return new DialogShareFiltermodelBinding((ConstraintLayout) rootView, barrier2, btnCancel,
          btnClose, btnCopyCode, btnSaveChanges, btnSendCode, btnSendDef, checkHideConditions,
          checkSharePrice, constraintLayout, editDef, editSharePrice, errorBinding,
          imgHideConditionsHint, imgSharePriceHint, linearHideConditions, linearLayout2,
          linearShareCode, linearShareDef, linearSharePrice, loadingBinding, progressSaveChanges,
          relativeSaveChanges, txtAttentionSaveChanges, txtFiltermodelCode, txtMessage, txtMessage2,
          txtShareAgreement, txtTitle);
    }
    // Reached only through a break, with id still set to the missing view's id. getResourceName
    // turns it into a package:type/entry name, so a missing btn_close gives a message ending in
    // id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
