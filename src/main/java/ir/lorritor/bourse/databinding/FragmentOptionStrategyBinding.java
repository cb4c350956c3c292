/*
 * Wraps the view tree of the fragment_option_strategy layout: a ConstraintLayout root holding five
 * buttons, a button row, two RecyclerViews, a TableSortableComponent, an empty-state TextView and
 * three nested bindings for the error, limit and loading views. Both inflate overloads end in
 * bind, which looks up each view in a fixed order, wraps the error, limit and loading views in
 * their own binding classes and passes everything to the private constructor. A missing view
 * aborts bind with a NullPointerException naming its id, so no partly filled binding is returned.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.TableSortableComponent;

/**
 * A view binding class for the layout file {@code fragment_option_strategy.xml}.
 */
public final class FragmentOptionStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSave2;

  @NonNull
  public final Button btnSelectAll;

  /**
   * Holds the ErrorBinding made from the view with id error rather than that View itself; limit
   * and loading below follow the same pattern.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerStocks;

  @NonNull
  public final RecyclerView recyclerStrategies;

  @NonNull
  public final TableSortableComponent tableSortableWarrant;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Private; only bind calls it, after checking each argument for null, so the references are
   * copied without checks.
   */
  private FragmentOptionStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull Button btnSave2, @NonNull Button btnSelectAll, @NonNull ErrorBinding error,
      @NonNull LimitBinding limit, @NonNull LinearLayout linearButtons,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerStocks,
      @NonNull RecyclerView recyclerStrategies,
      @NonNull TableSortableComponent tableSortableWarrant, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSave2 = btnSave2;
    this.btnSelectAll = btnSelectAll;
    this.error = error;
    this.limit = limit;
    this.linearButtons = linearButtons;
    this.loading = loading;
    this.recyclerStocks = recyclerStocks;
    this.recyclerStrategies = recyclerStrategies;
    this.tableSortableWarrant = tableSortableWarrant;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because LayoutInflater would otherwise return the parent, not the
    // layout root that bind expects; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_option_strategy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument overload passes
      // false, so its null parent never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionStrategyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Each step sets id first and then looks the view up; on a null result the break leaves id
      // pointing at that view, and every later lookup is skipped.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_save2;
      Button btnSave2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSave2 == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.error;
      // Looked up as a plain View because it goes to ErrorBinding.bind next; the null check comes
      // first, so a missing error view is reported under R.id.error.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Like error and limit, loading is wrapped as soon as it is found, so this nested binding
      // already exists if a later view is missing; it is then dropped along with the thrown
      // exception.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_stocks;
      RecyclerView recyclerStocks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStocks == null) {
        break missingId;
      }

      id = R.id.recycler_strategies;
      RecyclerView recyclerStrategies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategies == null) {
        break missingId;
      }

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

      // Reached only when all thirteen lookups succeeded; rootView must be a ConstraintLayout for
      // this cast to pass.
      return new FragmentOptionStrategyBinding((ConstraintLayout) rootView, btnCancel, btnNext,
          btnPrevious, btnSave2, btnSelectAll, binding_error, binding_limit, linearButtons,
          binding_loading, recyclerStocks, recyclerStrategies, tableSortableWarrant, txtEmpty);
    }
    // Example: with only txt_empty absent, the twelve earlier steps pass, id ends as
    // R.id.txt_empty, and the message is the fixed prefix followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
