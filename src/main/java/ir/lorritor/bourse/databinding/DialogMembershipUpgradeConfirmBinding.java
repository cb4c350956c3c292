/*
 * Binds the views of the dialog_membership_upgrade_confirm layout to typed final fields, so
 * callers get each view without repeated lookups. Both inflate overloads end in bind. bind finds
 * each required child by id in a fixed order, then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. No separate child is looked up for
 * constraintLayout: the root is cast to fill it, so it and rootView are one object. Each field is
 * set once in the constructor, so a binding stays tied to the view tree it was built from.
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

public final class DialogMembershipUpgradeConfirmBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind stores this same ConstraintLayout in
   * constraintLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Filled by casting the root rather than by an id lookup, so it always equals what getRoot
   * returns.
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
  public final TextView txtCurrentRemainingDays;

  @NonNull
  public final TextView txtCurrentRemainingDaysHeader;

  @NonNull
  public final TextView txtNewRemainingDays;

  @NonNull
  public final TextView txtNewRemainingDaysHeader;

  @NonNull
  public final TextView txtTitle;

  private DialogMembershipUpgradeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressVerify,
      @NonNull RelativeLayout relativeBtnConfirm, @NonNull TextView txtAttention,
      @NonNull TextView txtCurrentRemainingDays, @NonNull TextView txtCurrentRemainingDaysHeader,
      @NonNull TextView txtNewRemainingDays, @NonNull TextView txtNewRemainingDaysHeader,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.progressVerify = progressVerify;
    this.relativeBtnConfirm = relativeBtnConfirm;
    this.txtAttention = txtAttention;
    this.txtCurrentRemainingDays = txtCurrentRemainingDays;
    this.txtCurrentRemainingDaysHeader = txtCurrentRemainingDaysHeader;
    this.txtNewRemainingDays = txtNewRemainingDays;
    this.txtNewRemainingDaysHeader = txtNewRemainingDaysHeader;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params derived from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static DialogMembershipUpgradeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMembershipUpgradeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; a non-null parent only supplies layout params here,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_membership_upgrade_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view of this layout; if the root is not a ConstraintLayout, the cast
   * below throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static DialogMembershipUpgradeConfirmBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed, and
    // reaching the return means every view was found. For example, if btn_cancel exists but
    // btn_confirm does not, the break happens with id equal to R.id.btn_confirm, and btnCancel is
    // discarded.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id set
      // on the root would not match here.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Placed between lookups but cannot fail with a missing id; it can only fail with a
      // ClassCastException.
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

      id = R.id.txt_current_remaining_days;
      TextView txtCurrentRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentRemainingDays == null) {
        break missingId;
      }

      id = R.id.txt_current_remaining_days_header;
      TextView txtCurrentRemainingDaysHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentRemainingDaysHeader == null) {
        break missingId;
      }

      id = R.id.txt_new_remaining_days;
      TextView txtNewRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNewRemainingDays == null) {
        break missingId;
      }

      id = R.id.txt_new_remaining_days_header;
      TextView txtNewRemainingDaysHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNewRemainingDaysHeader == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogMembershipUpgradeConfirmBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, constraintLayout, progressVerify, relativeBtnConfirm, txtAttention,
          txtCurrentRemainingDays, txtCurrentRemainingDaysHeader, txtNewRemainingDays,
          txtNewRemainingDaysHeader, txtTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view aborts the whole bind; no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
