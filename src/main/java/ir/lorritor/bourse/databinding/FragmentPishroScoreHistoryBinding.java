/*
 * Binds the fragment_pishro_score_history layout to typed fields: the included error and loading
 * layouts wrapped in their own bindings, plus a ProgressBar, a RecyclerView and a TextView named
 * txtEmpty. inflate builds the layout and then calls bind; bind resolves each id below the root
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentPishroScoreHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerScore;

  @NonNull
  public final TextView txtEmpty;

  private FragmentPishroScoreHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerScore,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerScore = recyclerScore;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPishroScoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPishroScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root stays the layout's own view. Attaching happens next, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_pishro_score_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPishroScoreHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path reports exactly the id that was missing.
    int id;
    missingId: {
      id = R.id.error;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Only the container is checked here; ErrorBinding.bind checks its own inner views and may
      // throw for them.
      ErrorBinding error = ErrorBinding.bind(errorView);

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding loading = LoadingBinding.bind(loadingView);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_score;
      RecyclerView recyclerScore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScore == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new FragmentPishroScoreHistoryBinding((ConstraintLayout) rootView, error, loading,
          progressLoading, recyclerScore, txtEmpty);
    }
    // Example: without recycler_score the block breaks with id equal to R.id.recycler_score, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
