/*
 * Binds R.layout.fragment_broker_orders, pairing two nested bindings with a progress bar, an order
 * list and an empty-state text. inflate creates the tree and then defers to bind, which finds each
 * id in a fixed order. The views under error and loading are wrapped by ErrorBinding.bind and
 * LoadingBinding.bind before construction.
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

public final class FragmentBrokerOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of ErrorBinding.bind on the view found under the error id, not the view
   * itself.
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

  /**
   * Receives the nested bindings already built by bind, plus the three direct views.
   */
  private FragmentBrokerOrdersBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBrokerOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the new root; a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_broker_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root whose descendants carry error, loading, progress_loading,
   * recycler_orders and txt_empty.
   */
  @NonNull
  public static FragmentBrokerOrdersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.error;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Called as soon as the error view is found, so any exception from ErrorBinding.bind
      // surfaces before loading is searched.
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

      // Reached only when all five ids resolved; the ConstraintLayout cast on the root is the last
      // check.
      return new FragmentBrokerOrdersBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, progressLoading, recyclerOrders, txtEmpty);
    }
    // The integer id left by the failing step becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
