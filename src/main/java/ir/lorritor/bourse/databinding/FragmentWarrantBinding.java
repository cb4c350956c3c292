/*
 * Gives typed access to the warrant screen's layout. inflate builds the view tree from
 * R.layout.fragment_warrant and passes it to bind. bind finds the error panel, the loading panel
 * and the sortable table, wraps the first two in their own bindings, and stores all three with the
 * root. The fields are final, so nothing changes after construction.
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

public final class FragmentWarrantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Widget from the app's own package; bind stores it directly instead of wrapping it in a nested
   * binding.
   */
  @NonNull
  public final TableSortableComponent tableSortableWarrant;

  private FragmentWarrantBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull LoadingBinding loading, @NonNull TableSortableComponent tableSortableWarrant) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.tableSortableWarrant = tableSortableWarrant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is left to the check below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      View error;
      id = R.id.error;
      error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error child is wrapped at once, so its nested views are resolved before loading is
      // searched; loading is handled the same way below.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      View loading;
      id = R.id.loading;
      loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      TableSortableComponent tableSortableWarrant;
      id = R.id.table_sortable_warrant;
      tableSortableWarrant = ViewBindings.findChildViewById(rootView, id);
      if (tableSortableWarrant == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all three children were found.
      return new FragmentWarrantBinding((ConstraintLayout) rootView, binding_error, binding_loading,
          tableSortableWarrant);
    }
    // Here id still holds the lookup that failed; with no loading child, for example, the message
    // ends in the resource name for R.id.loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
