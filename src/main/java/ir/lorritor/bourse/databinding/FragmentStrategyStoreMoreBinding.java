/*
 * Binds the fragment_strategy_store_more layout to typed fields. An inflate overload builds the
 * view tree and passes its root to bind, which finds five required views, wraps error and loading
 * in their own bindings and hands everything to the private constructor. Next to the loading
 * binding the layout has a separate progressLoading bar, one list, recyclerStrategies, and
 * txtEmpty.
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

public final class FragmentStrategyStoreMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * The single list of this layout, unlike the four lists of the strategy store layout.
   */
  @NonNull
  public final RecyclerView recyclerStrategies;

  @NonNull
  public final TextView txtEmpty;

  private FragmentStrategyStoreMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerStrategies,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerStrategies = recyclerStrategies;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyStoreMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binding runs after the optional addView, so a missing view throws with the root already added;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentStrategyStoreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strategy_store_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order error, loading, progress_loading, recycler_strategies, txt_empty; if
   * both progress_loading and txt_empty are missing, the message names only progress_loading.
   */
  @NonNull
  public static FragmentStrategyStoreMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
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

      id = R.id.recycler_strategies;
      RecyclerView recyclerStrategies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategies == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported ahead of a
      // wrong root type.
      return new FragmentStrategyStoreMoreBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, progressLoading, recyclerStrategies, txtEmpty);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
