/*
 * Keeps typed references to the views of the sheet_share_filtermodel layout: check boxes, edit
 * texts, buttons, progress bars, text views, layout groups, a constraint Barrier, and the nested
 * error and loading sections. inflate builds the tree and passes its root to bind. bind resolves
 * thirty-two ids one after another, wraps the two nested sections in their own bindings, and calls
 * the private constructor only after every lookup succeeds. The first missing id stops binding
 * with an exception that names it, so a returned object has every field set. The root is cast to
 * CoordinatorLayout and serves as both getRoot and coordinatorLayout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetShareFiltermodelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A Barrier is a constraint helper but still a View with an id, so it is found and required like
   * any other child, and a layout without it fails binding.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageButton btnCopyCode;

  @NonNull
  public final Button btnSaveChanges;

  /**
   * This field is typed as TextView, not Button, so only TextView methods are reachable through
   * it.
   */
  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final CheckBox checkHideConditions;

  @NonNull
  public final CheckBox checkSharePrice;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is the root itself, taken by a cast in bind rather than by an id lookup, so it is always
   * the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editDef;

  @NonNull
  public final EditText editSharePrice;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHideConditionsHint;

  @NonNull
  public final ImageView imgSharePriceHint;

  @NonNull
  public final LinearLayout linearButtonsCode;

  @NonNull
  public final LinearLayout linearButtonsDef;

  @NonNull
  public final LinearLayout linearSaveChanges;

  @NonNull
  public final LinearLayout linearShareCode;

  @NonNull
  public final LinearLayout linearShareDef;

  /**
   * This is the nested loading section wrapped by LoadingBinding.bind; the raw view found under
   * R.id.loading is not kept in this class.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final ProgressBar progressSaveChanges;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final RelativeLayout relativeSaveChanges;

  @NonNull
  public final TextView txtAttentionSaveChanges;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtConfirm;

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
   * Each argument is stored into the final field of the same name, so an instance is fully set
   * once this returns, and nothing later reassigns any field.
   */
  private SheetShareFiltermodelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier2, @NonNull ImageButton btnCopyCode, @NonNull Button btnSaveChanges,
      @NonNull TextView btnSendCode, @NonNull CheckBox checkHideConditions,
      @NonNull CheckBox checkSharePrice, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editDef,
      @NonNull EditText editSharePrice, @NonNull ErrorBinding error, @NonNull ImageView imgHandle,
      @NonNull ImageView imgHideConditionsHint, @NonNull ImageView imgSharePriceHint,
      @NonNull LinearLayout linearButtonsCode, @NonNull LinearLayout linearButtonsDef,
      @NonNull LinearLayout linearSaveChanges, @NonNull LinearLayout linearShareCode,
      @NonNull LinearLayout linearShareDef, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressConfirm, @NonNull ProgressBar progressSaveChanges,
      @NonNull RelativeLayout relativeConfirm, @NonNull RelativeLayout relativeSaveChanges,
      @NonNull TextView txtAttentionSaveChanges, @NonNull TextView txtCancel,
      @NonNull TextView txtClose, @NonNull TextView txtConfirm,
      @NonNull TextView txtFiltermodelCode, @NonNull TextView txtMessage,
      @NonNull TextView txtMessage2, @NonNull TextView txtShareAgreement,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnCopyCode = btnCopyCode;
    this.btnSaveChanges = btnSaveChanges;
    this.btnSendCode = btnSendCode;
    this.checkHideConditions = checkHideConditions;
    this.checkSharePrice = checkSharePrice;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editDef = editDef;
    this.editSharePrice = editSharePrice;
    this.error = error;
    this.imgHandle = imgHandle;
    this.imgHideConditionsHint = imgHideConditionsHint;
    this.imgSharePriceHint = imgSharePriceHint;
    this.linearButtonsCode = linearButtonsCode;
    this.linearButtonsDef = linearButtonsDef;
    this.linearSaveChanges = linearSaveChanges;
    this.linearShareCode = linearShareCode;
    this.linearShareDef = linearShareDef;
    this.loading = loading;
    this.progressConfirm = progressConfirm;
    this.progressSaveChanges = progressSaveChanges;
    this.relativeConfirm = relativeConfirm;
    this.relativeSaveChanges = relativeSaveChanges;
    this.txtAttentionSaveChanges = txtAttentionSaveChanges;
    this.txtCancel = txtCancel;
    this.txtClose = txtClose;
    this.txtConfirm = txtConfirm;
    this.txtFiltermodelCode = txtFiltermodelCode;
    this.txtMessage = txtMessage;
    this.txtMessage2 = txtMessage2;
    this.txtShareAgreement = txtShareAgreement;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetShareFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetShareFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root. parent,
    // when given, only shapes the root's layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.sheet_share_filtermodel, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetShareFiltermodelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step assigns id before its lookup, and lookups run in alphabetical order of field name,
    // so the first null one decides the reported id. A layout lacking both txt_close and
    // btn_copy_code reports btn_copy_code.
    missingId: {
      id = R.id.barrier2;
      // findChildViewById returns null when no descendant has the id and when rootView is not a
      // ViewGroup. Its result is cast to the declared type, so a view with this id but another
      // class fails with ClassCastException, not with the missing-view error.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_copy_code;
      ImageButton btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btn_save_changes;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.check_hide_conditions;
      // The check box is only located here; its checked state is neither read nor set by this
      // class.
      CheckBox checkHideConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkHideConditions == null) {
        break missingId;
      }

      id = R.id.check_share_price;
      CheckBox checkSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (checkSharePrice == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Only the root is obtained by a cast. If the root is not a CoordinatorLayout, this throws
      // ClassCastException after the earlier lookups have already succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The found view goes to ErrorBinding.bind, so the error field holds a binding whose own
      // fields give the section's children.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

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

      id = R.id.linear_buttons_code;
      LinearLayout linearButtonsCode = ViewBindings.findChildViewById(rootView, id);
      if (linearButtonsCode == null) {
        break missingId;
      }

      id = R.id.linear_buttons_def;
      LinearLayout linearButtonsDef = ViewBindings.findChildViewById(rootView, id);
      if (linearButtonsDef == null) {
        break missingId;
      }

      id = R.id.linear_save_changes;
      LinearLayout linearSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveChanges == null) {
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

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Like error, the loading section is wrapped in its own binding type before construction, so
      // a missing R.id.loading is reported here by id.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.progress_save_changes;
      ProgressBar progressSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (progressSaveChanges == null) {
        break missingId;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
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

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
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

      // txt_message and txt_message2 are separate ids, and each is required on its own, so a
      // layout with only one of them fails at whichever is absent.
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

      // txt_title is the last id checked, so the object is constructed only once all thirty-two
      // lookups have returned non-null views.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Many of them share a type, such as the
      // TextViews, so swapping two would still compile but would bind the wrong views to the
      // fields.
      return new SheetShareFiltermodelBinding((CoordinatorLayout) rootView, barrier2, btnCopyCode,
          btnSaveChanges, btnSendCode, checkHideConditions, checkSharePrice, container,
          coordinatorLayout, editDef, editSharePrice, binding_error, imgHandle,
          imgHideConditionsHint, imgSharePriceHint, linearButtonsCode, linearButtonsDef,
          linearSaveChanges, linearShareCode, linearShareDef, binding_loading, progressConfirm,
          progressSaveChanges, relativeConfirm, relativeSaveChanges, txtAttentionSaveChanges,
          txtCancel, txtClose, txtConfirm, txtFiltermodelCode, txtMessage, txtMessage2,
          txtShareAgreement, txtTitle);
    }
    // getResourceName gives "package:type/entry", e.g. "ir.lorritor.bourse:id/txt_message2". The
    // message therefore names the exact layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so a caller that needs to tell a missing
    // view apart from other failures can only rely on this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
