/*
 * Maps the fragment_gold_faq layout onto typed fields: a RecyclerView with ID recycler_faq, a
 * TextView, a ProgressBar, and included error and loading sections held as nested bindings.
 * inflate creates the tree and calls bind. bind checks the five required IDs in turn, returns a
 * binding with every field filled, or throws a NullPointerException naming the first ID it could
 * not find.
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

public final class FragmentGoldFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerFaq;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Reached only from bind, once all five children are found; it stores them without further
   * checks.
   */
  private FragmentGoldFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerFaq, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerFaq = recyclerFaq;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gold_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means the break leaves the missing view's ID in place. For
    // example, if recycler_faq is absent, txt_empty is never searched and id is R.id.recycler_faq.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included error root is wrapped at once, so its own binding work runs before loading is
      // looked up.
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

      id = R.id.recycler_faq;
      RecyclerView recyclerFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFaq == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Built only when every lookup passed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentGoldFaqBinding((ConstraintLayout) rootView, binding_error, binding_loading,
          progressLoading, recyclerFaq, txtEmpty);
    }
    // The resource name makes the exception message point to the missing view's XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
