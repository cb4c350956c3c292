/*
 * Binds the fragment_option_ai layout, which exposes only an included error block, an included
 * loading block and a ProgressBar. inflate builds the view tree and delegates to bind. bind
 * resolves the three children in order, wraps the two included layouts in their own binding
 * classes, and fails with a NullPointerException naming the first id it cannot find.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentOptionAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper around the included error sub-layout; callers reach its inner views through this
   * binding rather than through rootView.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  private FragmentOptionAiBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree; with no parent to generate layout params from, the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_option_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionAiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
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

      // Reached only when all three lookups succeed; the root is cast to ConstraintLayout, and a
      // root of another type throws ClassCastException.
      return new FragmentOptionAiBinding((ConstraintLayout) rootView, binding_error, binding_loading,
          progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
