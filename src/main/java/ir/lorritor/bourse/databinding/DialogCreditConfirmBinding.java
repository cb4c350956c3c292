/*
 * Wraps the dialog_credit_confirm layout so its widgets are reachable as typed final fields.
 * inflate builds the view tree and bind fills the fields. bind finds seven views by id under the
 * root and uses the root itself for constraintLayout. If any of those seven is absent, no binding
 * is created and a NullPointerException names the first missing id. Instances come only from bind,
 * since the constructor is private and only stores references.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogCreditConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the root view itself rather than a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressVerify;

  @NonNull
  public final RelativeLayout relativeBtnConfirm;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtAttention2;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtTitle;

  private DialogCreditConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull ProgressBar progressVerify, @NonNull RelativeLayout relativeBtnConfirm,
      @NonNull TextView txtAttention, @NonNull TextView txtAttention2, @NonNull TextView txtCredit,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.progressVerify = progressVerify;
    this.relativeBtnConfirm = relativeBtnConfirm;
    this.txtAttention = txtAttention;
    this.txtAttention2 = txtAttention2;
    this.txtCredit = txtCredit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // inflate still returns the root itself.
    View root = inflater.inflate(R.layout.dialog_credit_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast to that type both for constraintLayout
   * and for the returned root.
   */
  @NonNull
  public static DialogCreditConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break at any step leaves id naming the view that was
      // not found. With only txt_credit absent, the error message names txt_credit.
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

      // No id lookup is needed because the root doubles as this field, so this step cannot fail on
      // a missing view.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txt_attention2;
      TextView txtAttention2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention2 == null) {
        break missingId;
      }

      id = R.id.txt_credit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached once every lookup above returned a view, so each constructor argument is
      // non-null.
      return new DialogCreditConfirmBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          constraintLayout, progressVerify, relativeBtnConfirm, txtAttention, txtAttention2,
          txtCredit, txtTitle);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
