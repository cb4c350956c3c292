/*
 * Ties the views of the gold transaction history layout to typed, final fields that callers use
 * after the layout is built. inflate creates the view tree and always ends in bind. bind checks
 * the required children one by one, and the first one it cannot find stops it with an exception
 * that names that view. A loading indicator, an error section, a list and an empty-state label are
 * all held together, so a caller can switch between these states through one object.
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

public final class FragmentGoldHistoryTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * The list is found by the id recycler_transactions. The error, loading, progress and
   * empty-label children use the same ids as the order history layout, so each lookup stays within
   * this root.
   */
  @NonNull
  public final RecyclerView recyclerTransactions;

  @NonNull
  public final TextView txtEmpty;

  private FragmentGoldHistoryTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerTransactions,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerTransactions = recyclerTransactions;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldHistoryTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldHistoryTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to size the root correctly. Attaching stays a separate step, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.fragment_gold_history_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldHistoryTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block rather than a loop. Each failed check breaks out to the shared throw
    // below, and the id assigned last is the one reported.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error child is wrapped in its own binding before the next lookup. If a later view is
      // missing, that nested binding is simply discarded along with the failed call.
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

      id = R.id.recycler_transactions;
      RecyclerView recyclerTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransactions == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // An instance is built only after all five lookups succeed, which is why every field can be
      // marked NonNull.
      return new FragmentGoldHistoryTransactionsBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, progressLoading, recyclerTransactions, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception, so callers
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
