/*
 * Gives typed access to the widgets of the dialog_credit_exchange layout through final fields. The
 * two inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * seven views by id beneath the root and takes the root itself as constraintLayout. If every
 * lookup succeeds, bind returns a filled binding. Otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogCreditExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMembershipBronze;

  @NonNull
  public final Button btnMembershipGold;

  @NonNull
  public final Button btnMembershipSilver;

  /**
   * Refers to the root view itself, assigned in bind without an id lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTitle;

  private DialogCreditExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMembershipBronze, @NonNull Button btnMembershipGold,
      @NonNull Button btnMembershipSilver, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView txtAttention, @NonNull TextView txtTax, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMembershipBronze = btnMembershipBronze;
    this.btnMembershipGold = btnMembershipGold;
    this.btnMembershipSilver = btnMembershipSilver;
    this.constraintLayout = constraintLayout;
    this.txtAttention = txtAttention;
    this.txtTax = txtTax;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself, since attachToRoot is false. That way
    // inflate returns the layout's root, while a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_credit_exchange, parent, false);
    // Calling this with a null parent and attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports. For example, if
      // btn_membership_gold and txt_tax are both missing, the gold button is reported because it
      // is checked first.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_membership_bronze;
      Button btnMembershipBronze = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipBronze == null) {
        break missingId;
      }

      id = R.id.btn_membership_gold;
      Button btnMembershipGold = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipGold == null) {
        break missingId;
      }

      id = R.id.btn_membership_silver;
      Button btnMembershipSilver = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipSilver == null) {
        break missingId;
      }

      // The root is used directly, so rootView must be a ConstraintLayout or this cast throws
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only when all seven id lookups returned views.
      return new DialogCreditExchangeBinding((ConstraintLayout) rootView, btnCancel,
          btnMembershipBronze, btnMembershipGold, btnMembershipSilver, constraintLayout, txtAttention,
          txtTax, txtTitle);
    }
    // id still holds the value of the lookup that failed, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
