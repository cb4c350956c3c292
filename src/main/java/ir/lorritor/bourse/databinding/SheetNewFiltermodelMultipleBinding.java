/*
 * Gives typed access to the sheet_new_filtermodel_multiple layout: a CoordinatorLayout root, a
 * LinearLayout container and three TextViews. inflate builds the layout and forwards its root to
 * bind, which checks each child in a fixed order. bind creates an instance only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id that was not found.
 * getRoot and coordinatorLayout return the same root object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetNewFiltermodelMultipleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Same object as rootView, since bind passes the one cast root into both constructor slots.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtRunMultipleFiltermodel;

  @NonNull
  public final TextView txtRunMultipleFiltermodelAdvance;

  private SheetNewFiltermodelMultipleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView txtCancel, @NonNull TextView txtRunMultipleFiltermodel,
      @NonNull TextView txtRunMultipleFiltermodelAdvance) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.txtCancel = txtCancel;
    this.txtRunMultipleFiltermodel = txtRunMultipleFiltermodel;
    this.txtRunMultipleFiltermodelAdvance = txtRunMultipleFiltermodelAdvance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the returned root stays detached until the caller adds
   * getRoot() to a container.
   */
  @NonNull
  public static SheetNewFiltermodelMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNewFiltermodelMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the sheet's own root. The
    // optional addView below requires a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.sheet_new_filtermodel_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewFiltermodelMultipleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Checks stop at the first missing view: if container were present but txt_cancel and
      // txt_run_multiple_filtermodel were both absent, only txt_cancel would be named.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself serves as coordinatorLayout; if the root is of another type, this cast
      // throws ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_run_multiple_filtermodel;
      TextView txtRunMultipleFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (txtRunMultipleFiltermodel == null) {
        break missingId;
      }

      id = R.id.txt_run_multiple_filtermodel_advance;
      TextView txtRunMultipleFiltermodelAdvance = ViewBindings.findChildViewById(rootView, id);
      if (txtRunMultipleFiltermodelAdvance == null) {
        break missingId;
      }

      return new SheetNewFiltermodelMultipleBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, txtCancel, txtRunMultipleFiltermodel, txtRunMultipleFiltermodelAdvance);
    }
    // id still holds the lookup that failed, so a missing txt_run_multiple_filtermodel_advance
    // gives a message ending in "ir.lorritor.bourse:id/txt_run_multiple_filtermodel_advance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
