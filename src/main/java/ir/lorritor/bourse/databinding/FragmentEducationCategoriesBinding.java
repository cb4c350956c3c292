/*
 * Binds the education-categories layout, giving typed access to an error include, a loading
 * include and a category RecyclerView under a ConstraintLayout root. Both inflate overloads end in
 * bind, which resolves the ids in the order error, loading, recycler and wraps the includes as
 * they are found. bind then either returns the binding or throws with the first missing id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Instances cannot change: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class FragmentEducationCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerEducationCategory;

  private FragmentEducationCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerEducationCategory) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.recyclerEducationCategory = recyclerEducationCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_education_categories, parent, false);
    // Only this branch touches parent, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each break skips past the return to the error path below, which reads id to learn which
    // lookup failed.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.recycler_education_category;
      RecyclerView recyclerEducationCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEducationCategory == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException even though every lookup succeeded.
      return new FragmentEducationCategoriesBinding((ConstraintLayout) rootView, errorBinding,
          loadingBinding, recyclerEducationCategory);
    }
    // id holds the failed lookup, such as "ir.lorritor.bourse:id/recycler_education_category".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
