/*
 * Wraps the views of R.layout.fragment_crypto_forex in typed final fields. inflate creates the
 * tree, adds it to a parent if asked, and hands the root to bind. bind checks eight required
 * children in a fixed order and wraps the error and loading included layouts in their own
 * bindings. On the first absent id it throws a NullPointerException that names that id.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentCryptoForexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included layout found by R.id.error, not the raw view.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgMarketHoursHint;

  @NonNull
  public final LinearLayout linearMarketHours;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerCurrency;

  @NonNull
  public final SegmentedComponent segmentedCurrency;

  @NonNull
  public final TextView txtMarketHours;

  private FragmentCryptoForexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding error, @NonNull ImageView imgMarketHoursHint,
      @NonNull LinearLayout linearMarketHours, @NonNull LoadingBinding loading,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerCurrency,
      @NonNull SegmentedComponent segmentedCurrency, @NonNull TextView txtMarketHours) {
    this.rootView = rootView;
    this.error = error;
    this.imgMarketHoursHint = imgMarketHoursHint;
    this.linearMarketHours = linearMarketHours;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.recyclerCurrency = recyclerCurrency;
    this.segmentedCurrency = segmentedCurrency;
    this.txtMarketHours = txtMarketHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoForexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoForexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root. A non-null parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_crypto_forex, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoForexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so a break carries the failing id out. With several views
    // missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.error;
      // The included layout's root is found as a plain View and wrapped by ErrorBinding.bind only
      // after the null check.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_market_hours_hint;
      ImageView imgMarketHoursHint = ViewBindings.findChildViewById(rootView, id);
      if (imgMarketHoursHint == null) {
        break missingId;
      }

      id = R.id.linear_market_hours;
      LinearLayout linearMarketHours = ViewBindings.findChildViewById(rootView, id);
      if (linearMarketHours == null) {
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

      id = R.id.recycler_currency;
      RecyclerView recyclerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCurrency == null) {
        break missingId;
      }

      id = R.id.segmented_currency;
      // The assignment casts to SegmentedComponent. A view with this id but of another class
      // throws ClassCastException rather than the missing-view exception.
      SegmentedComponent segmentedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (segmentedCurrency == null) {
        break missingId;
      }

      id = R.id.txt_market_hours;
      TextView txtMarketHours = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketHours == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeeded. A root that is not a
      // ConstraintLayout therefore throws ClassCastException at this point.
      return new FragmentCryptoForexBinding((ConstraintLayout) rootView, binding_error,
          imgMarketHoursHint, linearMarketHours, binding_loading, progressLoading, recyclerCurrency,
          segmentedCurrency, txtMarketHours);
    }
    // The name has the form "package:type/entry", for example
    // "ir.lorritor.bourse:id/txt_market_hours".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
