/*
 * Binds the select_filtermodel_multiple_advance_row layout, whose root is a MaterialCardView, to a
 * delete button, a TimeFrameComponent, a child ConstraintLayout, a LinearLayout and a name text
 * view. The inflate overloads create the tree and pass it to bind. bind finds five children in
 * order and constructs an instance only when every one of them is present. The first missing child
 * is reported as a NullPointerException with its resource name.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.TimeFrameComponent;

public final class SelectFiltermodelMultipleAdvanceRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  /**
   * Found by R.id.component_timeframe and typed as TimeFrameComponent, so the layout must declare
   * a view of that class under this ID.
   */
  @NonNull
  public final TimeFrameComponent componentTimeframe;

  /**
   * A child found by R.id.container, separate from the card root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView txtName;

  private SelectFiltermodelMultipleAdvanceRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull TimeFrameComponent componentTimeframe,
      @NonNull ConstraintLayout container, @NonNull LinearLayout linearLayout4,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.componentTimeframe = componentTimeframe;
    this.container = container;
    this.linearLayout4 = linearLayout4;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFiltermodelMultipleAdvanceRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root with addView when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static SelectFiltermodelMultipleAdvanceRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_filtermodel_multiple_advance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView; the cast runs only after all five lookups succeed.
   */
  @NonNull
  public static SelectFiltermodelMultipleAdvanceRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the constructor and keeps in id the ID of the child that was not found.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.component_timeframe;
      // The generic lookup returns the type of this variable. A view found under this ID that is
      // not a TimeFrameComponent throws ClassCastException here.
      TimeFrameComponent componentTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (componentTimeframe == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new SelectFiltermodelMultipleAdvanceRowBinding((MaterialCardView) rootView, btnDelete,
          componentTimeframe, container, linearLayout4, txtName);
    }
    // For example, if both linearLayout4 and txt_name are missing, the message names
    // linearLayout4, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
