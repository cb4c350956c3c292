/*
 * Binds the views of the fragment_broker_change layout: a floating action button, a progress bar,
 * a recycler, an empty-state label, and the included error and loading layouts as nested bindings.
 * Both inflate methods end in bind, which resolves six children by id in field order and builds
 * the binding through the private constructor. Any missing child raises a NullPointerException
 * that names the first absent id.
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

public final class FragmentBrokerChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabNewChange;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerChanges;

  @NonNull
  public final TextView txtEmpty;

  private FragmentBrokerChangeBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull FloatingActionButton fabNewChange, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerChanges,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.fabNewChange = fabNewChange;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerChanges = recyclerChanges;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrokerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrokerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_broker_change, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrokerChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order decides which id is reported. If both fab_new_change and txt_empty are missing,
    // the message names fab_new_change, because it is checked second, right after error.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // ErrorBinding.bind receives only the included root; the loading layout below is handled the
      // same way.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.fab_new_change;
      FloatingActionButton fabNewChange = ViewBindings.findChildViewById(rootView, id);
      if (fabNewChange == null) {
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

      id = R.id.recycler_changes;
      RecyclerView recyclerChanges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChanges == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has already passed.
      return new FragmentBrokerChangeBinding((ConstraintLayout) rootView, binding_error,
          fabNewChange, binding_loading, progressLoading, recyclerChanges, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
