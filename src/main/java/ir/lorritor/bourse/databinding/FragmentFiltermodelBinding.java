/*
 * Binds the fragment_filtermodel layout: two floating action buttons, a RecyclerView, a txt_empty
 * TextView, and nested error and loading bindings, all under a ConstraintLayout root. Inflation
 * and binding are separate steps. inflate only creates the tree and optionally attaches it, while
 * bind does every lookup, so bind can also wrap a view inflated elsewhere. bind checks the six
 * children in declaration order and builds the instance only when all are present.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorritor.bourse.R;

public final class FragmentFiltermodelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabNewFiltermodel;

  @NonNull
  public final FloatingActionButton fabRunMultipleFiltermodel;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerFiltermodel;

  @NonNull
  public final TextView txtEmpty;

  private FragmentFiltermodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull FloatingActionButton fabNewFiltermodel,
      @NonNull FloatingActionButton fabRunMultipleFiltermodel, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerFiltermodel, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.fabNewFiltermodel = fabNewFiltermodel;
    this.fabRunMultipleFiltermodel = fabRunMultipleFiltermodel;
    this.loading = loading;
    this.recyclerFiltermodel = recyclerFiltermodel;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params while attachToRoot stays false;
    // attachment happens below only on request, and fails with NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_filtermodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltermodelBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // All six lookups share the id variable. For example, if fab_new_filtermodel is found but
    // fab_run_multiple_filtermodel is not, the break leaves id on the latter and the thrown
    // message names it.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.fab_new_filtermodel;
      FloatingActionButton fabNewFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (fabNewFiltermodel == null) {
        break missingId;
      }

      id = R.id.fab_run_multiple_filtermodel;
      FloatingActionButton fabRunMultipleFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (fabRunMultipleFiltermodel == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading subtree is bound before recycler_filtermodel is checked, so a failure in this
      // nested bind surfaces before a missing recycler would be reported.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_filtermodel;
      RecyclerView recyclerFiltermodel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiltermodel == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentFiltermodelBinding((ConstraintLayout) rootView, binding_error,
          fabNewFiltermodel, fabRunMultipleFiltermodel, binding_loading, recyclerFiltermodel,
          txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
