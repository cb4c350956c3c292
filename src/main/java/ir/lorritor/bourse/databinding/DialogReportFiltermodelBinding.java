/*
 * Holds typed references to the views of the dialog_report_filtermodel layout, whose root is a
 * ConstraintLayout, plus two nested bindings for the error and loading views. inflate creates the
 * layout and passes it to bind. bind finds each child by ID in a fixed order, wraps the error and
 * loading views in their own binding classes, and throws naming the first ID it cannot find. The
 * constraintLayout field and the root are the same view.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogReportFiltermodelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Nested binding for the view with ID error. Its own child views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout limit;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TableLayout tableReportFiltermodel;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtTitle;

  private DialogReportFiltermodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnPurchase,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout container,
      @NonNull ErrorBinding error, @NonNull LinearLayout limit, @NonNull LoadingBinding loading,
      @NonNull TableLayout tableReportFiltermodel, @NonNull TextView txtLimit,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPurchase = btnPurchase;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.error = error;
    this.limit = limit;
    this.loading = loading;
    this.tableReportFiltermodel = tableReportFiltermodel;
    this.txtLimit = txtLimit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_report_filtermodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportFiltermodelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found. The IDs after it are never checked.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      // The root itself fills the constraintLayout field, so this step has no lookup and no null
      // check. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // later ID is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      // Found as a plain View because only ErrorBinding.bind, called next, works with its concrete
      // type and children.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so anything thrown by ErrorBinding.bind
      // surfaces before limit, loading and the rest are looked up.
      ErrorBinding bindingError = ErrorBinding.bind(error);

      id = R.id.limit;
      LinearLayout limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as error: locate the view, then wrap it with LoadingBinding.bind.
      LoadingBinding bindingLoading = LoadingBinding.bind(loading);

      id = R.id.table_report_filtermodel;
      TableLayout tableReportFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (tableReportFiltermodel == null) {
        break missingId;
      }

      id = R.id.txt_limit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogReportFiltermodelBinding((ConstraintLayout) rootView, btnConfirm,
          btnPurchase, constraintLayout, container, bindingError, limit, bindingLoading,
          tableReportFiltermodel, txtLimit, txtTitle);
    }
    // Converts the stored numeric ID to its resource name, so the exception message shows a layout
    // ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
