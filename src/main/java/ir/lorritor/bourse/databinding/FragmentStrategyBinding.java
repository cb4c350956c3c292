/*
 * Binds the fragment_strategy layout, a ConstraintLayout holding a RecyclerView, a floating action
 * button, a TextView and two included sub-layouts. bind looks each up in a fixed order and throws
 * with the resource name of the first absent one. The two included layouts are found by their
 * include ids and wrapped in their own bindings, so error and loading expose nested binding
 * objects rather than plain views.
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

public final class FragmentStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included layout found by R.id.error; its inner views are reached
   * through this object.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabNewStrategy;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerStrategy;

  @NonNull
  public final TextView txtEmpty;

  private FragmentStrategyBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull FloatingActionButton fabNewStrategy, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerStrategy, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.fabNewStrategy = fabNewStrategy;
    this.loading = loading;
    this.recyclerStrategy = recyclerStrategy;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the layout is always inflated unattached
   * and added afterwards, so bind receives the layout root.
   */
  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.error;
      // Found as a plain View because it is the root of an included layout; the views inside it
      // are bound by ErrorBinding.bind, not by this method.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.fab_new_strategy;
      FloatingActionButton fabNewStrategy = ViewBindings.findChildViewById(rootView, id);
      if (fabNewStrategy == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as error: the loading include's root is wrapped in a LoadingBinding.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_strategy;
      RecyclerView recyclerStrategy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategy == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root of another type fails at
      // this point with ClassCastException.
      return new FragmentStrategyBinding((ConstraintLayout) rootView, binding_error, fabNewStrategy,
          binding_loading, recyclerStrategy, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
