/*
 * Binds the fragment_general_signals layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind finds each required child by id, wraps the included error,
 * limit and loading layouts in their own binding objects, and passes everything to the private
 * constructor. The root is itself a SwipeRefreshLayout and also fills the swiperefresh field. A
 * missing child aborts bind with a NullPointerException naming its id, so a returned object has
 * every field set.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

public final class FragmentGeneralSignalsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same object that swiperefresh
   * holds.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnPullbackHistory;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Built by ErrorBinding.bind from the included view with id error, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearRessupDays;

  @NonNull
  public final LinearLayout linearRessupType;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerGeneralSignalsCategory;

  @NonNull
  public final SegmentedComponent segmentedRessupDays;

  @NonNull
  public final SegmentedComponent segmentedRessupType;

  /**
   * bind assigns the root here rather than a separate child, so swiperefresh and getRoot() give
   * the same instance.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtTrial;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references and checks
   * nothing itself.
   */
  private FragmentGeneralSignalsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnPullbackHistory, @NonNull ConstraintLayout container,
      @NonNull ErrorBinding error, @NonNull LimitBinding limit,
      @NonNull LinearLayout linearRessupDays, @NonNull LinearLayout linearRessupType,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerGeneralSignalsCategory,
      @NonNull SegmentedComponent segmentedRessupDays,
      @NonNull SegmentedComponent segmentedRessupType, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtEmpty, @NonNull TextView txtTrial) {
    this.rootView = rootView;
    this.btnPullbackHistory = btnPullbackHistory;
    this.container = container;
    this.error = error;
    this.limit = limit;
    this.linearRessupDays = linearRessupDays;
    this.linearRessupType = linearRessupType;
    this.loading = loading;
    this.recyclerGeneralSignalsCategory = recyclerGeneralSignalsCategory;
    this.segmentedRessupDays = segmentedRessupDays;
    this.segmentedRessupType = segmentedRessupType;
    this.swiperefresh = swiperefresh;
    this.txtEmpty = txtEmpty;
    this.txtTrial = txtTrial;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSignalsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and its root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it;
   * inflate(inflater, null, true) throws there.
   */
  @NonNull
  public static FragmentGeneralSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters; the attach, when
    // asked for, happens explicitly before bind.
    View root = inflater.inflate(R.layout.fragment_general_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; once the lookups succeed it is cast to
   * SwipeRefreshLayout, so another root type throws ClassCastException.
   */
  @NonNull
  public static FragmentGeneralSignalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before the null check, so breaking out on the first null leaves id
    // naming that view for the message below.
    missingId: {
      id = R.id.btn_pullback_history;
      Button btnPullbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPullbackHistory == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.linear_ressup_days;
      LinearLayout linearRessupDays = ViewBindings.findChildViewById(rootView, id);
      if (linearRessupDays == null) {
        break missingId;
      }

      id = R.id.linear_ressup_type;
      LinearLayout linearRessupType = ViewBindings.findChildViewById(rootView, id);
      if (linearRessupType == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_general_signals_category;
      RecyclerView recyclerGeneralSignalsCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGeneralSignalsCategory == null) {
        break missingId;
      }

      id = R.id.segmented_ressup_days;
      SegmentedComponent segmentedRessupDays = ViewBindings.findChildViewById(rootView, id);
      if (segmentedRessupDays == null) {
        break missingId;
      }

      id = R.id.segmented_ressup_type;
      SegmentedComponent segmentedRessupType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedRessupType == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, so the root is taken by cast
      // instead of by lookup.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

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

      return new FragmentGeneralSignalsBinding((SwipeRefreshLayout) rootView, btnPullbackHistory,
          container, binding_error, binding_limit, linearRessupDays, linearRessupType,
          binding_loading, recyclerGeneralSignalsCategory, segmentedRessupDays, segmentedRessupType,
          swiperefresh, txtEmpty, txtTrial);
    }
    // getResourceName gives the full resource name, so a missing txt_trial yields a message ending
    // in id/txt_trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
