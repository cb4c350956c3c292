/*
 * Gives typed access to the views of the fragment_buy_signals layout under a ConstraintLayout
 * root. It holds a date button, a Guideline, a RecyclerView, three text views, and included error
 * and loading layouts kept as nested bindings. Both inflate methods end in bind, which finds every
 * child by id before calling the private constructor. A single missing view makes bind throw
 * instead of returning a partial binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class FragmentBuySignalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final ErrorBinding error;

  /**
   * A Guideline is a ConstraintLayout helper with no drawing of its own, but it still needs a view
   * id and is checked like the other views.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerBuySignal;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtTrial;

  private FragmentBuySignalsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDate,
      @NonNull ErrorBinding error, @NonNull Guideline guideline4, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerBuySignal, @NonNull TextView txtDate,
      @NonNull TextView txtEmpty, @NonNull TextView txtTrial) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.error = error;
    this.guideline4 = guideline4;
    this.loading = loading;
    this.recyclerBuySignal = recyclerBuySignal;
    this.txtDate = txtDate;
    this.txtEmpty = txtEmpty;
    this.txtTrial = txtTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuySignalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind. Attaching then
    // goes through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buy_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuySignalsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.btn_date;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      // The Guideline is required, so a layout without guideline4 fails here even though it shows
      // nothing.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_buy_signal;
      RecyclerView recyclerBuySignal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBuySignal == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_trial;
      TextView txtTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtTrial == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentBuySignalsBinding((ConstraintLayout) rootView, btnDate, binding_error,
          guideline4, binding_loading, recyclerBuySignal, txtDate, txtEmpty, txtTrial);
    }
    // Only reached through a break. The first id not found is named in package:id/entry form, for
    // example ending ":id/txt_trial" if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
