/*
 * Binds the filtermodel_condition_row layout, which has a plain LinearLayout root rather than a
 * card. It holds two ImageButtons, a ConstraintLayout container, the img_vertical ImageView and
 * three TextViews. Inflation goes through bind, which searches for the seven children in a fixed
 * order and either builds the holder or throws on the first one not found. getRoot returns the
 * LinearLayout itself.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FiltermodelConditionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgVertical;

  @NonNull
  public final TextView txtCondition;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtShift;

  private FiltermodelConditionRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit,
      @NonNull ConstraintLayout container, @NonNull ImageView imgVertical,
      @NonNull TextView txtCondition, @NonNull TextView txtOrder, @NonNull TextView txtShift) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.container = container;
    this.imgVertical = imgVertical;
    this.txtCondition = txtCondition;
    this.txtOrder = txtOrder;
    this.txtShift = txtShift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltermodelConditionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltermodelConditionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent by hand only
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.filtermodel_condition_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltermodelConditionRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: btn_delete, btn_edit, container, img_vertical, txt_condition,
    // txt_order, txt_shift, and a failure at any step skips all later ones.
    missingId: {
      id = R.id.btn_delete;
      // Searches the children of rootView, not rootView itself, so btn_delete must sit inside the
      // root LinearLayout.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_vertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      TextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txt_shift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      // The LinearLayout cast matches the root type declared above; a layout whose root changed
      // type would throw ClassCastException here.
      return new FiltermodelConditionRowBinding((LinearLayout) rootView, btnDelete, btnEdit,
          container, imgVertical, txtCondition, txtOrder, txtShift);
    }
    // If both btn_edit and txt_shift were missing, only btn_edit would be named, since it is
    // searched first and the break stops the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
