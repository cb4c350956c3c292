/*
 * Binds the watcher-message screen. inflate creates the tree from
 * R.layout.fragment_watcher_message, and bind then resolves five children in a fixed order: error
 * panel, loading panel, a progress bar, the message list and an empty-state text. The error and
 * loading children become nested bindings; the other three are kept as plain widgets. Callers read
 * the public fields and getRoot, and none of them change after construction.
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

public final class FragmentWatcherMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  /**
   * A separate view from the loading panel binding; the layout must contain both.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerWatcherMessage;

  /**
   * Required by bind even though the list view is also present.
   */
  @NonNull
  public final TextView txtEmpty;

  private FragmentWatcherMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerWatcherMessage,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerWatcherMessage = recyclerWatcherMessage;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatcherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatcherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params,
    // while adding stays under the flag below.
    View root = inflater.inflate(R.layout.fragment_watcher_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatcherMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      View error;
      id = R.id.error;
      error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wrapping happens before the loading lookup, so any failure inside ErrorBinding.bind
      // surfaces before a missing loading view could be reported.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      View loading;
      id = R.id.loading;
      loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      ProgressBar progressLoading;
      id = R.id.progress_loading;
      progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      RecyclerView recyclerWatcherMessage;
      id = R.id.recycler_watcher_message;
      recyclerWatcherMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWatcherMessage == null) {
        break missingId;
      }

      TextView txtEmpty;
      id = R.id.txt_empty;
      txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast then requires a
      // ConstraintLayout.
      return new FragmentWatcherMessageBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, progressLoading, recyclerWatcherMessage, txtEmpty);
    }
    // If a layout has every child except txt_empty, it reaches here with id equal to
    // R.id.txt_empty, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
