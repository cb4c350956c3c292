/*
 * Binds one inflated layout with four required children: the error and loading sub-layouts,
 * wrapped as nested bindings, a RecyclerView and a TextView. Inflation through either inflate
 * method ends in bind, which checks the ids error, loading, recycler_filtermodelshare and
 * txt_empty in that order and returns a new object only if all exist; otherwise it throws a
 * NullPointerException naming the first one missing.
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

import ir.lorritor.bourse.R;

public final class FragmentFiltermodelshareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerFiltermodelshare;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Only bind calls this, after checking every argument, so no field is ever null.
   */
  private FragmentFiltermodelshareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerFiltermodelshare, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.recyclerFiltermodelshare = recyclerFiltermodelshare;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltermodelshareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltermodelshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root, and bind always receives that
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_filtermodelshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltermodelshareBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // Example: with only txt_empty absent, the first three lookups succeed, id ends as
    // R.id.txt_empty, and the message carries that id's resource name.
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

      id = R.id.recycler_filtermodelshare;
      RecyclerView recyclerFiltermodelshare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiltermodelshare == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      return new FragmentFiltermodelshareBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, recyclerFiltermodelshare, txtEmpty);
    }
    // getResourceName yields a package:id/entry name, or throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
