/*
 * Keeps typed references to the views of the sheet_report_filtermodel layout, among them a scroll
 * view, a table layout and three nested sections bound through ErrorBinding, LimitBinding and
 * LoadingBinding. inflate builds the tree and hands its root to bind. bind resolves ten ids in
 * turn, wraps each nested section in its own binding, and constructs the object only when all of
 * them are present. A missing id ends in an exception that names it, so a returned binding never
 * holds a null field. The root must be a CoordinatorLayout, which both getRoot and
 * coordinatorLayout return.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetReportFiltermodelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  /**
   * This is the binding for the nested section, made by LimitBinding.bind from the view found
   * under R.id.limit, so its children are reached through this field.
   */
  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TableLayout tableReportFiltermodel;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetReportFiltermodelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ErrorBinding error, @NonNull ImageView imgHandle, @NonNull LimitBinding limit,
      @NonNull LoadingBinding loading, @NonNull ScrollView scroll,
      @NonNull TableLayout tableReportFiltermodel, @NonNull TextView txtCancel,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.error = error;
    this.imgHandle = imgHandle;
    this.limit = limit;
    this.loading = loading;
    this.scroll = scroll;
    this.tableReportFiltermodel = tableReportFiltermodel;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReportFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the layout_ attributes on the layout's root and leaves the root
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReportFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. With true,
    // inflate would return parent, and bind would look for these ids under the wrong view.
    View root = inflater.inflate(R.layout.sheet_report_filtermodel, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReportFiltermodelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The only normal exit from this block is the return at its end; any break means one lookup
    // was null. For example, a layout lacking both scroll and txt_title reports scroll, which is
    // checked earlier.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a CoordinatorLayout fails with
      // ClassCastException before the remaining ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      // The nested section is first found as a plain View and then wrapped, so a missing limit id
      // is reported here while its inner views are left to LimitBinding.
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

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

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // rootView is cast again for the constructor argument; it is the same object already held in
      // coordinatorLayout.
      return new SheetReportFiltermodelBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, binding_error, imgHandle, binding_limit, binding_loading, scroll,
          tableReportFiltermodel, txtCancel, txtTitle, viewBgContent);
    }
    // The message carries the full resource name, e.g.
    // "ir.lorritor.bourse:id/table_report_filtermodel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
