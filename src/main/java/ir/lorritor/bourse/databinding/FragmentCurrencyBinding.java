/*
 * Holds typed references to the five required views of R.layout.fragment_currency: two included
 * layouts wrapped in their own bindings, a ProgressBar, a RecyclerView and a SegmentedComponent.
 * inflate builds the tree, attaches it to a parent if asked, and calls bind. bind looks each view
 * up in a fixed order and throws on the first id it cannot find.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

public final class FragmentCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerCurrency;

  @NonNull
  public final SegmentedComponent segmentedCurrency;

  /**
   * Only bind calls this. The error and loading arguments are bindings for included layouts, not
   * raw views.
   */
  private FragmentCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerCurrency, @NonNull SegmentedComponent segmentedCurrency) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerCurrency = recyclerCurrency;
    this.segmentedCurrency = segmentedCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned, with a given parent used only
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_currency, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break reports the earliest missing view in this order.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ErrorBinding.bind never receives null.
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

      id = R.id.recycler_currency;
      RecyclerView recyclerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCurrency == null) {
        break missingId;
      }

      id = R.id.segmented_currency;
      SegmentedComponent segmentedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (segmentedCurrency == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast here, so a root of another
      // type throws ClassCastException.
      return new FragmentCurrencyBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, progressLoading, recyclerCurrency, segmentedCurrency);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
