/*
 * Binds the views of the dialog_market_status layout to typed fields. Inflate builds the view
 * tree, then bind looks up three buttons, a membership row layout, a scroll view and three text
 * views below the root, checking them one by one in a fixed order. If all are found, they and the
 * root go to the private constructor; otherwise bind throws a NullPointerException naming the
 * first missing id. Callers then reach the views through the public final fields and show the tree
 * from getRoot.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogMarketStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnMembership;

  /**
   * The same object as rootView, produced by the one cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearMembership;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtMembership;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogMarketStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Button btnMembership,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearMembership,
      @NonNull ScrollView scroll, @NonNull TextView txtMembership, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnMembership = btnMembership;
    this.constraintLayout = constraintLayout;
    this.linearMembership = linearMembership;
    this.scroll = scroll;
    this.txtMembership = txtMembership;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root receives no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the parent is passed only so layout params can be
    // built, and the branch below attaches when asked. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_market_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketStatusBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its search, so a break from this labelled block leaves the id that
    // failed; the throw below uses it as the only error detail.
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

      id = R.id.btn_membership;
      Button btnMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnMembership == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the view handed to bind is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.linear_membership;
      LinearLayout linearMembership = ViewBindings.findChildViewById(rootView, id);
      if (linearMembership == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_membership;
      TextView txtMembership = ViewBindings.findChildViewById(rootView, id);
      if (txtMembership == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Because the checks run in this order, if both txt_message and txt_title are missing, the
      // block is left at txt_message and only that id is reported.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogMarketStatusBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnMembership, constraintLayout, linearMembership, scroll, txtMembership, txtMessage,
          txtTitle);
    }
    // getResourceName turns the stored integer id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
