/*
 * Binds the dialog_changes layout, which shows a list of changes inside a scroll view with a
 * horizontal image, a text field and a close button. inflate creates the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind checks the five child views in a fixed
 * order and, for the first one missing, throws an exception that names its id. The root
 * ConstraintLayout is used for both rootView and constraintLayout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogChangesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgHorizontal;

  /**
   * The container that holds the list of changes, found below the root by the id linear_changes.
   */
  @NonNull
  public final LinearLayout linearChanges;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtVersion3;

  /**
   * Every argument arrives non-null from bind, and rootView and constraintLayout are the same
   * object.
   */
  private DialogChangesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearChanges, @NonNull ScrollView scroll,
      @NonNull TextView txtVersion3) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.imgHorizontal = imgHorizontal;
    this.linearChanges = linearChanges;
    this.scroll = scroll;
    this.txtVersion3 = txtVersion3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps attachment under the
    // attachToParent flag; attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast reuses the root as constraintLayout and runs after btn_close is found; a root of
      // another type throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      // linear_changes is checked after img_horizontal, so when both are missing the message names
      // img_horizontal.
      id = R.id.linear_changes;
      LinearLayout linearChanges = ViewBindings.findChildViewById(rootView, id);
      if (linearChanges == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // txt_version3 is the last lookup; the binding is built only after it and every earlier
      // lookup have succeeded.
      id = R.id.txt_version3;
      TextView txtVersion3 = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion3 == null) {
        break missingId;
      }

      return new DialogChangesBinding((ConstraintLayout) rootView, btnClose, constraintLayout,
          imgHorizontal, linearChanges, scroll, txtVersion3);
    }
    // id still holds the lookup that failed, so getResourceName reports the exact view that is
    // missing from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
