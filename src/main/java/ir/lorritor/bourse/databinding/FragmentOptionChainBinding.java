/*
 * Binds the fragment_option_chain layout, whose root is a VerticalSwipeRefreshLayout. The root
 * holds three included sub-layouts (error, limit, loading), three Spinners, a
 * TableSortableComponent, a ProgressBar, an ImageView, two LinearLayouts and six TextViews.
 * inflate creates the tree and passes the root to bind, which resolves each child by id in
 * alphabetical order and converts each included layout into its own binding. bind throws a
 * NullPointerException naming the first id it cannot find. The root is exposed twice, through
 * getRoot and through the swiperefresh field, both referring to the same object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.TableSortableComponent;
import ir.lorritor.bourse.utils.VerticalSwipeRefreshLayout;

public final class FragmentOptionChainBinding implements ViewBinding {
  /**
   * Typed as VerticalSwipeRefreshLayout rather than ConstraintLayout because this layout's root is
   * the refresh container, so getRoot returns that type.
   */
  @NonNull
  private final VerticalSwipeRefreshLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHorizontal;

  /**
   * Binding for the included limit sub-layout, built with LimitBinding.bind in the same way as
   * error and loading.
   */
  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearPositions;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final Spinner spinnerOptionBaseStock;

  @NonNull
  public final Spinner spinnerOptionEndDate;

  @NonNull
  public final Spinner spinnerOptionType;

  /**
   * Same object as rootView: bind assigns it from the root cast instead of a child lookup.
   */
  @NonNull
  public final VerticalSwipeRefreshLayout swiperefresh;

  /**
   * Custom table view found by id; as with the other locals, the declared type is what the lookup
   * result is cast to, so a mismatched class in the layout throws ClassCastException.
   */
  @NonNull
  public final TableSortableComponent tableSortableWarrant;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtPositionRemain;

  @NonNull
  public final TextView txtPositionRemainHeader;

  @NonNull
  public final TextView txtPositionStatus;

  @NonNull
  public final TextView txtPositionSum;

  @NonNull
  public final TextView txtPositionSumHeader;

  /**
   * Private constructor taking nineteen arguments in field order; only bind calls it, after every
   * looked-up argument has passed its null check.
   */
  private FragmentOptionChainBinding(@NonNull VerticalSwipeRefreshLayout rootView,
      @NonNull ErrorBinding error, @NonNull ImageView imgHorizontal, @NonNull LimitBinding limit,
      @NonNull LinearLayout linearPositions, @NonNull LinearLayout linearSearch,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull Spinner spinnerOptionBaseStock, @NonNull Spinner spinnerOptionEndDate,
      @NonNull Spinner spinnerOptionType, @NonNull VerticalSwipeRefreshLayout swiperefresh,
      @NonNull TableSortableComponent tableSortableWarrant, @NonNull TextView txtEmpty,
      @NonNull TextView txtPositionRemain, @NonNull TextView txtPositionRemainHeader,
      @NonNull TextView txtPositionStatus, @NonNull TextView txtPositionSum,
      @NonNull TextView txtPositionSumHeader) {
    this.rootView = rootView;
    this.error = error;
    this.imgHorizontal = imgHorizontal;
    this.limit = limit;
    this.linearPositions = linearPositions;
    this.linearSearch = linearSearch;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.spinnerOptionBaseStock = spinnerOptionBaseStock;
    this.spinnerOptionEndDate = spinnerOptionEndDate;
    this.spinnerOptionType = spinnerOptionType;
    this.swiperefresh = swiperefresh;
    this.tableSortableWarrant = tableSortableWarrant;
    this.txtEmpty = txtEmpty;
    this.txtPositionRemain = txtPositionRemain;
    this.txtPositionRemainHeader = txtPositionRemainHeader;
    this.txtPositionStatus = txtPositionStatus;
    this.txtPositionSum = txtPositionSum;
    this.txtPositionSumHeader = txtPositionSumHeader;
  }

  @Override
  @NonNull
  public VerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout root and never the
    // parent; attaching then happens through addView when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_option_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionChainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      // limit is fetched as a plain View because only its binding is stored; wrapping happens
      // after the null check, so LimitBinding.bind never receives null.
      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.linear_positions;
      LinearLayout linearPositions = ViewBindings.findChildViewById(rootView, id);
      if (linearPositions == null) {
        break missingId;
      }

      id = R.id.linear_search;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.spinner_option_base_stock;
      Spinner spinnerOptionBaseStock = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptionBaseStock == null) {
        break missingId;
      }

      id = R.id.spinner_option_end_date;
      Spinner spinnerOptionEndDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptionEndDate == null) {
        break missingId;
      }

      id = R.id.spinner_option_type;
      Spinner spinnerOptionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptionType == null) {
        break missingId;
      }

      // No null check is needed here because the root is the view itself, and the cast throws
      // ClassCastException if the layout root is of another type. id is not updated, so it still
      // holds R.id.spinner_option_type, which is harmless because no break follows.
      VerticalSwipeRefreshLayout swiperefresh = (VerticalSwipeRefreshLayout) rootView;

      // Lookups resume after the root cast; a missing table reports R.id.table_sortable_warrant
      // because id is reset first.
      id = R.id.table_sortable_warrant;
      TableSortableComponent tableSortableWarrant = ViewBindings.findChildViewById(rootView, id);
      if (tableSortableWarrant == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_position_remain;
      TextView txtPositionRemain = ViewBindings.findChildViewById(rootView, id);
      if (txtPositionRemain == null) {
        break missingId;
      }

      id = R.id.txt_position_remain_header;
      TextView txtPositionRemainHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPositionRemainHeader == null) {
        break missingId;
      }

      id = R.id.txt_position_status;
      TextView txtPositionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPositionStatus == null) {
        break missingId;
      }

      id = R.id.txt_position_sum;
      TextView txtPositionSum = ViewBindings.findChildViewById(rootView, id);
      if (txtPositionSum == null) {
        break missingId;
      }

      id = R.id.txt_position_sum_header;
      TextView txtPositionSumHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPositionSumHeader == null) {
        break missingId;
      }

      // The root is cast again here even though swiperefresh already holds it cast; both arguments
      // end up as the same object.
      return new FragmentOptionChainBinding((VerticalSwipeRefreshLayout) rootView, binding_error,
          imgHorizontal, binding_limit, linearPositions, linearSearch, binding_loading,
          progressLoading, spinnerOptionBaseStock, spinnerOptionEndDate, spinnerOptionType,
          swiperefresh, tableSortableWarrant, txtEmpty, txtPositionRemain, txtPositionRemainHeader,
          txtPositionStatus, txtPositionSum, txtPositionSumHeader);
    }
    // Example: if txt_position_sum_header is the only missing view, all earlier lookups pass, id
    // holds R.id.txt_position_sum_header when the block breaks, and the exception names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
