/*
 * Gives typed access to the views of the gold order history layout, so callers do not repeat
 * lookups by id. The usual path is inflate, which builds the layout and passes its root to bind.
 * Callers can also call bind directly on a root that is already inflated. bind looks up each
 * required child in a fixed order and either returns an instance with every field filled or
 * throws, so no public field is ever null on an instance that exists.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentGoldHistoryOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding that ErrorBinding.bind builds from the child with id error, so that
   * child's own views are reached through this field.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerOrders;

  @NonNull
  public final TextView txtEmpty;

  private FragmentGoldHistoryOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerOrders,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerOrders = recyclerOrders;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldHistoryOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout parameters from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldHistoryOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent set to false, and the parent only supplies
    // layout parameters. Attaching is done by hand below, so calling this with true and a null
    // parent throws at parent.addView.
    View root = inflater.inflate(R.layout.fragment_gold_history_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldHistoryOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. When a lookup fails and control breaks out of this
    // block, id still holds the id of the view that was missing, and the exception message below
    // uses it.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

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

      id = R.id.recycler_orders;
      RecyclerView recyclerOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrders == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here, even though every child was found.
      return new FragmentGoldHistoryOrdersBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, progressLoading, recyclerOrders, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
