/*
 * Gives typed access to the views of the fragment_broker_today_orders layout, whose root is a
 * SwipeRefreshLayout. The root holds a ConstraintLayout, a floating action button, a ProgressBar,
 * a RecyclerView, an empty-state text view, and included error and loading layouts wrapped as
 * nested bindings. Both inflate methods end in bind, which checks each child by id before calling
 * the private constructor. The root is stored twice, once as the private rootView and once as the
 * public swiperefresh field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorritor.bourse.R;

public final class FragmentBrokerTodayOrdersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabHistory;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerOrders;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmpty;

  private FragmentBrokerTodayOrdersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ErrorBinding error,
      @NonNull FloatingActionButton fabHistory, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerOrders,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.error = error;
    this.fabHistory = fabHistory;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerOrders = recyclerOrders;
    this.swiperefresh = swiperefresh;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerTodayOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerTodayOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects.
    // Attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_broker_today_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerTodayOrdersBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Nested binding for the included error layout, built only after its root View was found.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.fab_history;
      FloatingActionButton fabHistory = ViewBindings.findChildViewById(rootView, id);
      if (fabHistory == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading include is wrapped the same way as the error include, once its root View is
      // known to be present.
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

      // Not looked up, because the root itself is used, so there is no null check and no change to
      // id. This cast and the one in the return throw ClassCastException if the root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and again as swiperefresh.
      return new FragmentBrokerTodayOrdersBinding((SwipeRefreshLayout) rootView, constraintLayout,
          binding_error, fabHistory, binding_loading, progressLoading, recyclerOrders, swiperefresh,
          txtEmpty);
    }
    // id still holds the first lookup that failed, because the root cast above never assigns it.
    // The message gives that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
