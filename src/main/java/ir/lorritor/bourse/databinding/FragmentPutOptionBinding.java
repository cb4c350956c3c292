/*
 * Binds the put option fragment layout, which holds an included error layout, an included loading
 * layout and a sortable table component. inflate produces the view tree and hands it to bind,
 * which finds each child by ID, wraps the two includes in their own bindings and throws a
 * NullPointerException naming the first missing ID.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.TableSortableComponent;

public final class FragmentPutOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  /**
   * A custom view from the app package, found by ID and stored as it is, with no nested binding,
   * unlike error and loading.
   */
  @NonNull
  public final TableSortableComponent tableSortablePutOption;

  private FragmentPutOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull LoadingBinding loading, @NonNull TableSortableComponent tableSortablePutOption) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.tableSortablePutOption = tableSortablePutOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; the explicit addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_put_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPutOptionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labeled block on the first missing view, keeping its ID in id.
    int id;
    // Lookups run error, loading, then the table; if only the table is missing, id ends as
    // R.id.table_sortable_put_option and the error and loading bindings already made are dropped.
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

      id = R.id.table_sortable_put_option;
      TableSortableComponent tableSortablePutOption = ViewBindings.findChildViewById(rootView, id);
      if (tableSortablePutOption == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentPutOptionBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, tableSortablePutOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
