/*
 * Gives typed access to the sheet_new_filtermodel layout: a CoordinatorLayout root, a LinearLayout
 * container and three TextViews. inflate builds the layout and hands its root to bind. bind looks
 * the children up in a fixed order and creates an instance only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. getRoot and coordinatorLayout return
 * the same root object.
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

public final class SheetNewFiltermodelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtNewFiltermodel;

  @NonNull
  public final TextView txtNewFiltermodelshare;

  private SheetNewFiltermodelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView txtCancel, @NonNull TextView txtNewFiltermodel,
      @NonNull TextView txtNewFiltermodelshare) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.txtCancel = txtCancel;
    this.txtNewFiltermodel = txtNewFiltermodel;
    this.txtNewFiltermodelshare = txtNewFiltermodelshare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static SheetNewFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNewFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the sheet's root and not the parent.
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.sheet_new_filtermodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewFiltermodelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Order decides the error: if container and txt_cancel were both absent, only container
      // would be reported.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is not found by id. A root that is not a CoordinatorLayout fails here with
      // ClassCastException instead of the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_new_filtermodel;
      TextView txtNewFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (txtNewFiltermodel == null) {
        break missingId;
      }

      id = R.id.txt_new_filtermodelshare;
      TextView txtNewFiltermodelshare = ViewBindings.findChildViewById(rootView, id);
      if (txtNewFiltermodelshare == null) {
        break missingId;
      }

      return new SheetNewFiltermodelBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, txtCancel, txtNewFiltermodel, txtNewFiltermodelshare);
    }
    // Turns the last id tried into a name such as "ir.lorritor.bourse:id/txt_cancel" for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
