/*
 * Binds the fragment_trading_history layout to typed fields: a root ConstraintLayout with a
 * ScrollView, error and loading sub-layouts, and a TableLayout, tableTradingHistory. An inflate
 * overload builds the tree and passes the root to bind, which checks the four ids in a fixed
 * order, wraps error and loading in their own bindings and calls the private constructor.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentTradingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView activityScrollView1;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  /**
   * A TableLayout rather than a list, so this binding gives direct access to the table and nothing
   * here fills it.
   */
  @NonNull
  public final TableLayout tableTradingHistory;

  private FragmentTradingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView activityScrollView1, @NonNull ErrorBinding error,
      @NonNull LoadingBinding loading, @NonNull TableLayout tableTradingHistory) {
    this.rootView = rootView;
    this.activityScrollView1 = activityScrollView1;
    this.error = error;
    this.loading = loading;
    this.tableTradingHistory = tableTradingHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binding runs after the optional addView; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentTradingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The scroll view is checked first, so if it and the table are both missing, the message names
   * activity_scrollView1 and the error and loading bindings are never built.
   */
  @NonNull
  public static FragmentTradingHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.activity_scrollView1;
      ScrollView activityScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityScrollView1 == null) {
        break missingId;
      }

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

      id = R.id.table_trading_history;
      TableLayout tableTradingHistory = ViewBindings.findChildViewById(rootView, id);
      if (tableTradingHistory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all four lookups have succeeded.
      return new FragmentTradingHistoryBinding((ConstraintLayout) rootView, activityScrollView1,
          binding_error, binding_loading, tableTradingHistory);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
