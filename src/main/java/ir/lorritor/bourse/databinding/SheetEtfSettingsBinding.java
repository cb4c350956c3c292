/*
 * Binds the sheet_etf_settings layout's container, handle image, sort row, two spinners, confirm,
 * cancel and title texts, and a background view into one object with final fields. The inflate
 * overloads build the tree and pass its root to bind, which finds each view by id in a fixed
 * order. A missing view stops bind and raises an exception naming it. The private constructor runs
 * only after every view is found.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Instances come only from bind. Every field is set once and never reassigned.
 */
public final class SheetEtfSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearSort;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final Spinner spinnerSortAsc;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  /**
   * Declared as a plain View, so a view of any class with id view_bg_content satisfies the lookup.
   */
  @NonNull
  public final View viewBgContent;

  private SheetEtfSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull LinearLayout linearSort, @NonNull ScrollView scroll,
      @NonNull Spinner spinnerSort, @NonNull Spinner spinnerSortAsc, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    // Copies the already-checked views from bind. The root is stored both here and in
    // coordinatorLayout.
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.linearSort = linearSort;
    this.scroll = scroll;
    this.spinnerSort = spinnerSort;
    this.spinnerSortAsc = spinnerSortAsc;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetEtfSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetEtfSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only if asked. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.sheet_etf_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetEtfSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing view's id.
    // Example: if spinner_sort is absent, container, img_handle, linear_sort and scroll are found,
    // id becomes R.id.spinner_sort, and the lookups that follow are skipped.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Not looked up, because the root is the coordinator layout. A root of another type fails
      // this cast with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_sort;
      LinearLayout linearSort = ViewBindings.findChildViewById(rootView, id);
      if (linearSort == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner_sort;
      Spinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.spinner_sort_asc;
      Spinner spinnerSortAsc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortAsc == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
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

      // Reached only when all lookups found a view.
      return new SheetEtfSettingsBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          imgHandle, linearSort, scroll, spinnerSort, spinnerSortAsc, txtCancel, txtConfirm,
          txtTitle, viewBgContent);
    }
    // getResourceName yields package:type/entry, for example "ir.lorritor.bourse:id/spinner_sort"
    // when spinner_sort is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an exception rather than as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
