/*
 * Gives typed access to the fragment_signals_history layout. inflate builds the layout and hands
 * its root to bind, while bind alone wraps a root that already exists. bind looks up five required
 * children in a fixed order: the error and loading children become their own binding objects, and
 * the others are kept as views. If any child is absent, it throws instead of returning a partly
 * filled binding.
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

public final class FragmentSignalsHistoryBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts to it, so the layout must have a
   * ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerSignalsHistory;

  @NonNull
  public final TextView txtEmpty;

  /**
   * The constructor is private, so the only way to get an instance is through bind or inflate,
   * after every lookup has succeeded.
   */
  private FragmentSignalsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerSignalsHistory,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerSignalsHistory = recyclerSignalsHistory;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. attachToRoot is
    // false so the call returns the layout's root, and the optional add below is done by hand.
    View root = inflater.inflate(R.layout.fragment_signals_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalsHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    // Lookups stop at the first absent id. With error present but loading absent, id is
    // R.id.loading when the block exits, and nothing after it is looked up.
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
      // The loading child is looked up as a plain View, then wrapped by LoadingBinding.bind, which
      // takes it as its root.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_signals_history;
      RecyclerView recyclerSignalsHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSignalsHistory == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSignalsHistoryBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, progressLoading, recyclerSignalsHistory, txtEmpty);
    }
    // Only reached through a break, with id holding the first missing view. The numeric id becomes
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
