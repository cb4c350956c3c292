/*
 * Binds a single gate row. inflate builds R.layout.gate_row, and bind finds the row's image and
 * name text. The root also serves as the container field, so container and getRoot return the same
 * ConstraintLayout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class GateRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgGate;

  @NonNull
  public final TextView txtName;

  private GateRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView imgGate, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.imgGate = imgGate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GateRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GateRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.gate_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GateRowBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The container cast above runs before any lookup, so a root that is not a ConstraintLayout
    // throws ClassCastException before a missing child could be reported.
    missingId: {
      ImageView imgGate;
      id = R.id.img_gate;
      imgGate = ViewBindings.findChildViewById(rootView, id);
      if (imgGate == null) {
        break missingId;
      }

      TextView txtName;
      id = R.id.txt_name;
      txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts give the same object, stored in rootView
      // and container.
      return new GateRowBinding((ConstraintLayout) rootView, container, imgGate, txtName);
    }
    // Only img_gate or txt_name can end up here; a missing image, for example, reports the name
    // for R.id.img_gate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
