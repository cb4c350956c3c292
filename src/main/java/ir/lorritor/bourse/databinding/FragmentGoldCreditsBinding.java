/*
 * Gives typed access to the views of the fragment_gold_credits layout: a RecyclerView with ID
 * recycler_deliveries, a TextView, a ProgressBar, a FloatingActionButton, and included error and
 * loading sections. inflate builds the tree and passes it to bind. bind finds each of the six
 * required children under the root in turn and returns a binding whose final fields never change.
 * If a child is absent, it throws a NullPointerException naming the first missing ID.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorritor.bourse.R;

/**
 * The field names reuse the deliveries IDs, such as fab_create_delivery and recycler_deliveries,
 * even though the layout inflated here is fragment_gold_credits.
 */
public final class FragmentGoldCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabCreateDelivery;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerDeliveries;

  @NonNull
  public final TextView txtEmpty;

  private FragmentGoldCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull FloatingActionButton fabCreateDelivery,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerDeliveries, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.fabCreateDelivery = fabCreateDelivery;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerDeliveries = recyclerDeliveries;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_gold_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldCreditsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it holds the ID that was not found; for
    // example a missing txt_empty leaves id equal to R.id.txt_empty.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included error layout becomes an ErrorBinding here, so callers reach its views through
      // that nested object.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.fab_create_delivery;
      FloatingActionButton fabCreateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateDelivery == null) {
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

      id = R.id.recycler_deliveries;
      RecyclerView recyclerDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeliveries == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentGoldCreditsBinding((ConstraintLayout) rootView, binding_error,
          fabCreateDelivery, binding_loading, progressLoading, recyclerDeliveries, txtEmpty);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
