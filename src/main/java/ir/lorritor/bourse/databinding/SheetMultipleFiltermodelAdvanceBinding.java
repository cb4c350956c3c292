/*
 * Gives typed access to the views of the sheet_multiple_filtermodel_advance layout, whose root
 * must be a ConstraintLayout. The inflate methods inflate that layout and pass its root to bind,
 * which looks up each required child by ID in a fixed order and calls the private constructor only
 * once all are found. Three children, error, limit and loading, are not stored as views. bind
 * hands each found view to ErrorBinding, LimitBinding or LoadingBinding and keeps the resulting
 * binding. The first missing child ends bind with a NullPointerException naming its resource, and
 * the root itself fills both rootView and container.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SelectDateComponent;

public final class SheetMultipleFiltermodelAdvanceBinding implements ViewBinding {
  /**
   * Same reference as container. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first ID bind checks, so if the layout lacks it, no other ID is looked up.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final Button btnAddFiltermodel;

  @NonNull
  public final ConstraintLayout constraintTime;

  /**
   * The root itself, not a child found by ID. bind casts rootView to fill it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Nested binding built by ErrorBinding.bind from the child with ID error. Views inside it are
   * reached through this field rather than directly from this class.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHorizontal;

  /**
   * Nested binding built by LimitBinding.bind from the child with ID limit.
   */
  @NonNull
  public final LimitBinding limit;

  /**
   * Declared as ConstraintLayout, so the view with this ID must be one. Otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearBuySellTable;

  @NonNull
  public final LinearLayout linearPresets;

  @NonNull
  public final LinearLayout linearSearchFiltermodelHeader;

  @NonNull
  public final LinearLayout linearSearchFiltermodelHeaderTime;

  @NonNull
  public final LinearLayout linearSelectFiltermodel;

  /**
   * Nested binding built by LoadingBinding.bind from the child with ID loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerPresets;

  @NonNull
  public final RecyclerView recyclerSearchFiltermodel;

  @NonNull
  public final RecyclerView recyclerSelectFiltermodel;

  @NonNull
  public final RelativeLayout relativeAddFiltermodel;

  @NonNull
  public final NestedScrollView scrollFiltermodel;

  @NonNull
  public final Spinner spinnerAddFiltermodel;

  @NonNull
  public final ImageView spinnerArrowDown;

  @NonNull
  public final TextView tvPresetsCounter;

  @NonNull
  public final TextView tvPresetsLabel;

  /**
   * Typed as SelectDateComponent, so the view with ID txt_date must be of that class or a
   * subclass.
   */
  @NonNull
  public final SelectDateComponent txtDate;

  @NonNull
  public final TextView txtDateHeader;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetMultipleFiltermodelAdvanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull Button btnAddFiltermodel,
      @NonNull ConstraintLayout constraintTime, @NonNull ConstraintLayout container,
      @NonNull ErrorBinding error, @NonNull ImageView imgHandle, @NonNull ImageView imgHorizontal,
      @NonNull LimitBinding limit, @NonNull ConstraintLayout linearBuySellTable,
      @NonNull LinearLayout linearPresets, @NonNull LinearLayout linearSearchFiltermodelHeader,
      @NonNull LinearLayout linearSearchFiltermodelHeaderTime,
      @NonNull LinearLayout linearSelectFiltermodel, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerPresets, @NonNull RecyclerView recyclerSearchFiltermodel,
      @NonNull RecyclerView recyclerSelectFiltermodel, @NonNull RelativeLayout relativeAddFiltermodel,
      @NonNull NestedScrollView scrollFiltermodel, @NonNull Spinner spinnerAddFiltermodel,
      @NonNull ImageView spinnerArrowDown, @NonNull TextView tvPresetsCounter,
      @NonNull TextView tvPresetsLabel, @NonNull SelectDateComponent txtDate,
      @NonNull TextView txtDateHeader, @NonNull TextView txtEmpty, @NonNull TextView txtMessage,
      @NonNull TextView txtSearch, @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.btnAddFiltermodel = btnAddFiltermodel;
    this.constraintTime = constraintTime;
    this.container = container;
    this.error = error;
    this.imgHandle = imgHandle;
    this.imgHorizontal = imgHorizontal;
    this.limit = limit;
    this.linearBuySellTable = linearBuySellTable;
    this.linearPresets = linearPresets;
    this.linearSearchFiltermodelHeader = linearSearchFiltermodelHeader;
    this.linearSearchFiltermodelHeaderTime = linearSearchFiltermodelHeaderTime;
    this.linearSelectFiltermodel = linearSelectFiltermodel;
    this.loading = loading;
    this.recyclerPresets = recyclerPresets;
    this.recyclerSearchFiltermodel = recyclerSearchFiltermodel;
    this.recyclerSelectFiltermodel = recyclerSelectFiltermodel;
    this.relativeAddFiltermodel = relativeAddFiltermodel;
    this.scrollFiltermodel = scrollFiltermodel;
    this.spinnerAddFiltermodel = spinnerAddFiltermodel;
    this.spinnerArrowDown = spinnerArrowDown;
    this.tvPresetsCounter = tvPresetsCounter;
    this.tvPresetsLabel = tvPresetsLabel;
    this.txtDate = txtDate;
    this.txtDateHeader = txtDateHeader;
    this.txtEmpty = txtEmpty;
    this.txtMessage = txtMessage;
    this.txtSearch = txtSearch;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the root, which is the same object as the container field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view detached, with no parent and nothing added. The caller attaches it.
   */
  @NonNull
  public static SheetMultipleFiltermodelAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMultipleFiltermodelAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the root view itself is returned. The manual addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_multiple_filtermodel_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Beyond a missing child, this throws ClassCastException for a root that is not a
   * ConstraintLayout, or for a found view whose class does not fit its local variable's type.
   */
  @NonNull
  public static SheetMultipleFiltermodelAdvanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress. A break leaves the failing ID for the message after the
    // block, and the only normal exit from the block is the return at its end.
    missingId: {
      id = R.id.barrier_header;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.btn_add_filtermodel;
      Button btnAddFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFiltermodel == null) {
        break missingId;
      }

      id = R.id.constraint_time;
      ConstraintLayout constraintTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintTime == null) {
        break missingId;
      }

      // This cast follows three lookups, so a missing barrier_header, btn_add_filtermodel or
      // constraint_time is reported before a root of the wrong type shows up as a
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.error;
      // Found as a plain View and checked for null first, so ErrorBinding.bind is never given
      // null.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // If ErrorBinding.bind throws, the exception leaves bind here, before any later ID is
      // checked.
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
      // Same two steps as error: the null check, then the nested binding that goes to the
      // constructor in place of the raw view.
      LimitBinding limitBinding = LimitBinding.bind(limit);

      id = R.id.linear_buy_sell_table;
      ConstraintLayout linearBuySellTable = ViewBindings.findChildViewById(rootView, id);
      if (linearBuySellTable == null) {
        break missingId;
      }

      id = R.id.linear_presets;
      LinearLayout linearPresets = ViewBindings.findChildViewById(rootView, id);
      if (linearPresets == null) {
        break missingId;
      }

      id = R.id.linear_search_filtermodel_header;
      LinearLayout linearSearchFiltermodelHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchFiltermodelHeader == null) {
        break missingId;
      }

      id = R.id.linear_search_filtermodel_header_time;
      LinearLayout linearSearchFiltermodelHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchFiltermodelHeaderTime == null) {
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
      // Third and last nested binding. The raw loading view is not kept in any field.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.recycler_presets;
      RecyclerView recyclerPresets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPresets == null) {
        break missingId;
      }

      id = R.id.recycler_search_filtermodel;
      RecyclerView recyclerSearchFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchFiltermodel == null) {
        break missingId;
      }

      id = R.id.recycler_select_filtermodel;
      RecyclerView recyclerSelectFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectFiltermodel == null) {
        break missingId;
      }

      id = R.id.relative_add_filtermodel;
      RelativeLayout relativeAddFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddFiltermodel == null) {
        break missingId;
      }

      id = R.id.scroll_filtermodel;
      NestedScrollView scrollFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (scrollFiltermodel == null) {
        break missingId;
      }

      id = R.id.spinner_add_filtermodel;
      Spinner spinnerAddFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddFiltermodel == null) {
        break missingId;
      }

      id = R.id.spinner_arrow_down;
      ImageView spinnerArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrowDown == null) {
        break missingId;
      }

      // This ID and the next are written in camel case, unlike the rest. The R names must match
      // the layout's names exactly.
      id = R.id.tvPresetsCounter;
      TextView tvPresetsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetsCounter == null) {
        break missingId;
      }

      id = R.id.tvPresetsLabel;
      TextView tvPresetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetsLabel == null) {
        break missingId;
      }

      id = R.id.txt_date;
      // The generic lookup result is cast to SelectDateComponent on assignment.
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Last lookup. Only if this succeeds does bind reach the constructor.
      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Passes errorBinding, limitBinding and loadingBinding, not the raw views found for them.
      // The argument order must match the constructor, because many adjacent parameters share a
      // type, so a swapped pair would still compile.
      return new SheetMultipleFiltermodelAdvanceBinding((ConstraintLayout) rootView, barrierHeader,
          btnAddFiltermodel, constraintTime, container, errorBinding, imgHandle, imgHorizontal,
          limitBinding, linearBuySellTable, linearPresets, linearSearchFiltermodelHeader,
          linearSearchFiltermodelHeaderTime, linearSelectFiltermodel, loadingBinding,
          recyclerPresets, recyclerSearchFiltermodel, recyclerSelectFiltermodel,
          relativeAddFiltermodel, scrollFiltermodel, spinnerAddFiltermodel, spinnerArrowDown,
          tvPresetsCounter, tvPresetsLabel, txtDate, txtDateHeader, txtEmpty, txtMessage, txtSearch,
          txtTitle, viewBgContent);
    }
    // Example: if every view up to txt_empty exists but txt_message does not, id equals
    // R.id.txt_message here. The message ends with id/txt_message, and txt_search, txt_title and
    // view_bg_content were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. Every ID listed above must exist under the root
    // for bind to return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
