/*
 * Binds the sheet_forex_market_hours layout to typed fields, so callers reach its views without
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required id in a fixed order, wraps the error, limit and loading sub-layouts
 * in their own bindings, and returns a holder of final fields whose getRoot is the
 * CoordinatorLayout at the top. A missing id stops binding at the first gap with a
 * NullPointerException naming it.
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

public final class SheetForexMarketHoursBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not a separate child: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * An included sub-layout kept as its own binding, like limit and loading below; the views inside
   * it are resolved by that binding's bind.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TableLayout tableMarketHours;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetForexMarketHoursBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ErrorBinding error, @NonNull ImageView imgHandle, @NonNull LimitBinding limit,
      @NonNull LoadingBinding loading, @NonNull ScrollView scroll,
      @NonNull TableLayout tableMarketHours, @NonNull TextView txtCancel, @NonNull TextView txtTitle,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.error = error;
    this.imgHandle = imgHandle;
    this.limit = limit;
    this.loading = loading;
    this.scroll = scroll;
    this.tableMarketHours = tableMarketHours;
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
  public static SheetForexMarketHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetForexMarketHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. Attaching through
    // the inflater would return the parent rather than the sheet root that bind needs, so
    // attachment is done separately.
    View root = inflater.inflate(R.layout.sheet_forex_market_hours, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetForexMarketHoursBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the one that failed, and
    // success returns from inside the block. Order decides which id is reported when several are
    // absent: with img_handle and scroll both missing, the message names img_handle.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the layout's root
      // is another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Only the included root is checked here; its inner views are left to ErrorBinding.bind.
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

      id = R.id.table_market_hours;
      TableLayout tableMarketHours = ViewBindings.findChildViewById(rootView, id);
      if (tableMarketHours == null) {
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

      return new SheetForexMarketHoursBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, binding_error, imgHandle, binding_limit, binding_loading, scroll,
          tableMarketHours, txtCancel, txtTitle, viewBgContent);
    }
    // Turns the integer id into its readable resource name for the message, so the failing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
