/*
 * Binds the fragment_gold_deliveries layout to typed fields: a list RecyclerView, a TextView, a
 * ProgressBar, a FloatingActionButton, and nested ErrorBinding and LoadingBinding objects for the
 * included sections. The inflate overloads create the tree and delegate to bind. bind resolves the
 * six required IDs in a fixed order. It returns an unchangeable binding only when every one was
 * found, and otherwise throws with the name of the first absent ID.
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

/**
 * This class has the same field set and IDs as the credits binding, but it inflates its own layout
 * resource.
 */
public final class FragmentGoldDeliveriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabCreateDelivery;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerDeliveries;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Only bind calls this constructor, after every view has been found, so none of the stored
   * references can be null.
   */
  private FragmentGoldDeliveriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull FloatingActionButton fabCreateDelivery,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerDeliveries, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.fabCreateDelivery = fabCreateDelivery;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerDeliveries = recyclerDeliveries;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldDeliveriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params in the XML root are not resolved; the three-argument overload
    // avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens in the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gold_deliveries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldDeliveriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID first, then breaks out of this block on a null result, leaving id
    // pointing at the failed lookup. Example: if error and fab_create_delivery resolve but loading
    // does not, id is R.id.loading when the block ends.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.fab_create_delivery;
      FloatingActionButton fabCreateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateDelivery == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // LoadingBinding.bind runs as soon as its root is found, so it completes before
      // progress_loading and the later IDs are looked up.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_deliveries;
      RecyclerView recyclerDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeliveries == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root type fails at
      // this cast even after all lookups pass.
      return new FragmentGoldDeliveriesBinding((ConstraintLayout) rootView, binding_error,
          fabCreateDelivery, binding_loading, progressLoading, recyclerDeliveries, txtEmpty);
    }
    // The thrown message includes the resource name, not the bare integer ID, so a missing view
    // can be traced to its XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
