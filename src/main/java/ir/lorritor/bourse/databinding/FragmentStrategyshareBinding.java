/*
 * Binds the fragment_strategyshare layout to typed fields: a root ConstraintLayout holding error
 * and loading sub-layouts, one RecyclerView and txtEmpty. An inflate overload builds the tree and
 * passes the root to bind, which checks the four ids in a fixed order, wraps error and loading in
 * their own bindings and calls the private constructor.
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

public final class FragmentStrategyshareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerStrategyshare;

  @NonNull
  public final TextView txtEmpty;

  private FragmentStrategyshareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerStrategyshare, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.recyclerStrategyshare = recyclerStrategyshare;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params can be built from it;
   * adding to the parent is done separately and needs a non-null parent.
   */
  @NonNull
  public static FragmentStrategyshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strategyshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding with every field set or throws; for example, a layout lacking
   * recycler_strategyshare still has its error and loading bindings built before the throw, since
   * those ids come first.
   */
  @NonNull
  public static FragmentStrategyshareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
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

      id = R.id.recycler_strategyshare;
      RecyclerView recyclerStrategyshare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategyshare == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new FragmentStrategyshareBinding((ConstraintLayout) rootView, binding_error,
          binding_loading, recyclerStrategyshare, txtEmpty);
    }
    // Names the first missing id in lookup order through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
