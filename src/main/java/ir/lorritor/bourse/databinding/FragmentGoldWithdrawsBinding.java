/*
 * Wraps fragment_gold_withdraws: a FloatingActionButton, a RecyclerView, a TextView, a ProgressBar
 * and the bindings of two included layouts. Callers inflate through either overload or pass an
 * existing root to bind. bind checks the six children in field order and constructs the object
 * only after all of them are found. Any missing id, or a root that is not a ConstraintLayout, ends
 * in an exception instead of an instance.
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

public final class FragmentGoldWithdrawsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds ErrorBinding.bind applied to the child with id error. Callers reach that layout's own
   * views through this object, not through a View field.
   */
  @NonNull
  public final ErrorBinding error;

  /**
   * The only clickable control this binding exposes directly. It is a plain reference, and no
   * listener is set here.
   */
  @NonNull
  public final FloatingActionButton fabCreateWithdraw;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerWithdraws;

  @NonNull
  public final TextView txtEmpty;

  private FragmentGoldWithdrawsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull FloatingActionButton fabCreateWithdraw,
      @NonNull LoadingBinding loading, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerWithdraws, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.error = error;
    this.fabCreateWithdraw = fabCreateWithdraw;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerWithdraws = recyclerWithdraws;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldWithdrawsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldWithdrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the layout root comes back. When attachToParent is
    // true, addView attaches it afterwards, which fails with a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_gold_withdraws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind. A missing child therefore throws after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGoldWithdrawsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Order is error, fab_create_withdraw, loading, progress_loading, recycler_withdraws,
    // txt_empty. With fab_create_withdraw and txt_empty both absent, the second lookup breaks out
    // and the message names fab_create_withdraw alone.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.fab_create_withdraw;
      FloatingActionButton fabCreateWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateWithdraw == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Like the error child, the loading child is wrapped in its own binding at once. The id
      // variable moves on only after this call returns.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_withdraws;
      RecyclerView recyclerWithdraws = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWithdraws == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast to ConstraintLayout throws ClassCastException if the
      // tree's root is some other view type.
      return new FragmentGoldWithdrawsBinding((ConstraintLayout) rootView, binding_error,
          fabCreateWithdraw, binding_loading, progressLoading, recyclerWithdraws, txtEmpty);
    }
    // Only reachable through a break, so id names the first child that was not found.
    // getResourceName expands it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
