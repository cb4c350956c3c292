/*
 * Binds the views of the dialog_membership_upgrade layout to typed fields. Inflate builds the view
 * tree, then bind looks up the cancel button, the two upgrade buttons, the attention text and the
 * title text below the root. These go with the root to the private constructor, which is the only
 * way to get an instance. If any id is absent, bind throws with that id's resource name instead of
 * returning an instance. Callers use getRoot to show the tree and the public final fields to reach
 * each view.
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

public final class DialogMembershipUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMembershipUpgradeGold;

  @NonNull
  public final Button btnMembershipUpgradeSilver;

  /**
   * Points at the root ConstraintLayout, so it and rootView are always the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtTitle;

  private DialogMembershipUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnMembershipUpgradeGold,
      @NonNull Button btnMembershipUpgradeSilver, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView txtAttention, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMembershipUpgradeGold = btnMembershipUpgradeGold;
    this.btnMembershipUpgradeSilver = btnMembershipUpgradeSilver;
    this.constraintLayout = constraintLayout;
    this.txtAttention = txtAttention;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params and is always told not to attach;
    // the code below attaches when asked. If attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_membership_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMembershipUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labelled block leaves the first missing
    // view's id for the throw below. Later views are not looked up once one is missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_membership_upgrade_gold;
      Button btnMembershipUpgradeGold = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipUpgradeGold == null) {
        break missingId;
      }

      id = R.id.btn_membership_upgrade_silver;
      Button btnMembershipUpgradeSilver = ViewBindings.findChildViewById(rootView, id);
      if (btnMembershipUpgradeSilver == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogMembershipUpgradeBinding((ConstraintLayout) rootView, btnCancel,
          btnMembershipUpgradeGold, btnMembershipUpgradeSilver, constraintLayout, txtAttention,
          txtTitle);
    }
    // The numeric id is mapped to its resource name so the error states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
