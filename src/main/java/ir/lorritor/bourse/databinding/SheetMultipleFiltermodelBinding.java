/*
 * Connects the sheet_multiple_filtermodel layout to typed fields, so callers can reach its views
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and fails on the first one that
 * is absent. Three of the children (error, limit, loading) are included layouts, and bind wraps
 * each in its own binding object before storing it. The finished object only holds references and
 * keeps no other state, and every field points into the one tree rooted at getRoot().
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SelectDateComponent;
import ir.lorritor.bourse.TimeFrameComponent;

public final class SheetMultipleFiltermodelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); bind stores the same object here and in
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimeFrameComponent componentTimeframe;

  @NonNull
  public final ConstraintLayout constraintTime;

  /**
   * Not looked up by id: bind fills it with the root itself cast to ConstraintLayout, so container
   * and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Nested binding for the included error layout, built by ErrorBinding.bind from the child found
   * under R.id.error; limit and loading are built the same way.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final ConstraintLayout linearBuySellTable;

  @NonNull
  public final LinearLayout linearFiltermodel;

  @NonNull
  public final LinearLayout linearSearchFiltermodelHeader;

  @NonNull
  public final LinearLayout linearSelectFiltermodel;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerSearchFiltermodel;

  @NonNull
  public final NestedScrollView scrollFiltermodel;

  @NonNull
  public final SelectDateComponent txtDate;

  @NonNull
  public final TextView txtDateHeader;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtFiltersCount;

  @NonNull
  public final TextView txtFiltersHeader;

  @NonNull
  public final TextView txtHeaderEfficiency;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final TextView txtTimeframeHeader;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetMultipleFiltermodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimeFrameComponent componentTimeframe, @NonNull ConstraintLayout constraintTime,
      @NonNull ConstraintLayout container, @NonNull ErrorBinding error,
      @NonNull ImageView imgHandle, @NonNull ImageView imgHorizontal, @NonNull LimitBinding limit,
      @NonNull ConstraintLayout linearBuySellTable, @NonNull LinearLayout linearFiltermodel,
      @NonNull LinearLayout linearSearchFiltermodelHeader,
      @NonNull LinearLayout linearSelectFiltermodel, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerSearchFiltermodel, @NonNull NestedScrollView scrollFiltermodel,
      @NonNull SelectDateComponent txtDate, @NonNull TextView txtDateHeader,
      @NonNull TextView txtEmpty, @NonNull TextView txtFiltersCount,
      @NonNull TextView txtFiltersHeader, @NonNull TextView txtHeaderEfficiency,
      @NonNull TextView txtMessage, @NonNull TextView txtSearch,
      @NonNull TextView txtTimeframeHeader, @NonNull TextView txtTitle,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.componentTimeframe = componentTimeframe;
    this.constraintTime = constraintTime;
    this.container = container;
    this.error = error;
    this.imgHandle = imgHandle;
    this.imgHorizontal = imgHorizontal;
    this.limit = limit;
    this.linearBuySellTable = linearBuySellTable;
    this.linearFiltermodel = linearFiltermodel;
    this.linearSearchFiltermodelHeader = linearSearchFiltermodelHeader;
    this.linearSelectFiltermodel = linearSelectFiltermodel;
    this.loading = loading;
    this.recyclerSearchFiltermodel = recyclerSearchFiltermodel;
    this.scrollFiltermodel = scrollFiltermodel;
    this.txtDate = txtDate;
    this.txtDateHeader = txtDateHeader;
    this.txtEmpty = txtEmpty;
    this.txtFiltersCount = txtFiltersCount;
    this.txtFiltersHeader = txtFiltersHeader;
    this.txtHeaderEfficiency = txtHeaderEfficiency;
    this.txtMessage = txtMessage;
    this.txtSearch = txtSearch;
    this.txtTimeframeHeader = txtTimeframeHeader;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because no parent is passed, the inflater builds
   * no LayoutParams from the root's layout_ attributes, so whoever adds the root to a container
   * later must supply them.
   */
  @NonNull
  public static SheetMultipleFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; the returned binding's getRoot() is the new
   * tree, attached to parent only when attachToParent is true.
   */
  @NonNull
  public static SheetMultipleFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's LayoutParams for that parent
    // without adding it yet; the add is done separately below so it happens only on request.
    View root = inflater.inflate(R.layout.sheet_multiple_filtermodel, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, such as one inflated elsewhere. It
   * throws NullPointerException naming the first missing id. It throws ClassCastException if
   * rootView is not a ConstraintLayout or a child's view type differs from its field's type.
   */
  @NonNull
  public static SheetMultipleFiltermodelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // view that was not found; the success path cannot fall through to the code after the block
    // because the block ends in a return.
    missingId: {
      id = R.id.component_timeframe;
      TimeFrameComponent componentTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (componentTimeframe == null) {
        break missingId;
      }

      id = R.id.constraint_time;
      ConstraintLayout constraintTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintTime == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so this step can't fail on a
      // missing id and does not touch id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check, so ErrorBinding.bind never sees
      // null; LimitBinding and LoadingBinding below follow the same order.
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding limitBinding = LimitBinding.bind(limit);

      id = R.id.linear_buy_sell_table;
      ConstraintLayout linearBuySellTable = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTable == null) {
        break missingId;
      }

      id = R.id.linear_filtermodel;
      LinearLayout linearFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (linearFiltermodel == null) {
        break missingId;
      }

      id = R.id.linear_search_filtermodel_header;
      LinearLayout linearSearchFiltermodelHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchFiltermodelHeader == null) {
        break missingId;
      }

      id = R.id.linear_select_filtermodel;
      LinearLayout linearSelectFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectFiltermodel == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.recycler_search_filtermodel;
      RecyclerView recyclerSearchFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchFiltermodel == null) {
        break missingId;
      }

      id = R.id.scroll_filtermodel;
      NestedScrollView scrollFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (scrollFiltermodel == null) {
        break missingId;
      }

      id = R.id.txt_date;
      SelectDateComponent txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_header;
      TextView txtDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHeader == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_filters_count;
      TextView txtFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFiltersCount == null) {
        break missingId;
      }

      id = R.id.txt_filters_header;
      TextView txtFiltersHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFiltersHeader == null) {
        break missingId;
      }

      id = R.id.txt_header_efficiency;
      TextView txtHeaderEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderEfficiency == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_timeframe_header;
      TextView txtTimeframeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframeHeader == null) {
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

      // rootView is passed as the root and again through container, which is the same object, so
      // both fields hold one view.
      return new SheetMultipleFiltermodelBinding((ConstraintLayout) rootView, componentTimeframe,
          constraintTime, container, errorBinding, imgHandle, imgHorizontal, limitBinding,
          linearBuySellTable, linearFiltermodel, linearSearchFiltermodelHeader,
          linearSelectFiltermodel, loadingBinding, recyclerSearchFiltermodel, scrollFiltermodel,
          txtDate, txtDateHeader, txtEmpty, txtFiltersCount, txtFiltersHeader, txtHeaderEfficiency,
          txtMessage, txtSearch, txtTimeframeHeader, txtTitle, viewBgContent);
    }
    // Reached only through a break. For example, if the layout lacked txt_empty, the sequence
    // would stop at that step with id = R.id.txt_empty, getResourceName would return the name in
    // package:id/txt_empty form, and the exception message would end in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
