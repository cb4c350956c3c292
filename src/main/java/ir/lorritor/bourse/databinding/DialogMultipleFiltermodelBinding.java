/*
 * Binds the views of the dialog_multiple_filtermodel layout to typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the button, image, scroll
 * view, table and title by id in turn, then builds the binding or throws with the first missing
 * id. constraintLayout is the root itself cast to ConstraintLayout, not a separate child.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogMultipleFiltermodelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView, because bind casts the root to fill it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TableLayout tableReportFiltermodel;

  @NonNull
  public final TextView txtTitle;

  private DialogMultipleFiltermodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgHorizontal, @NonNull ScrollView scroll,
      @NonNull TableLayout tableReportFiltermodel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.constraintLayout = constraintLayout;
    this.imgHorizontal = imgHorizontal;
    this.scroll = scroll;
    this.tableReportFiltermodel = tableReportFiltermodel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_multiple_filtermodel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException at the cast, not the
   * missing-view exception.
   */
  @NonNull
  public static DialogMultipleFiltermodelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block with id still set to the failing lookup. For
    // example, if img_horizontal is absent, id stays R.id.img_horizontal, and the btnConfirm that
    // was already found is dropped.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Cannot trigger the break; the root is reused here rather than searched for.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.table_report_filtermodel;
      TableLayout tableReportFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (tableReportFiltermodel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogMultipleFiltermodelBinding((ConstraintLayout) rootView, btnConfirm,
          constraintLayout, imgHorizontal, scroll, tableReportFiltermodel, txtTitle);
    }
    // Turns the failing numeric id into its resource name, so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
