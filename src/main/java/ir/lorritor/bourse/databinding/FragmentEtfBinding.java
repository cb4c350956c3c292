/*
 * Binds the fragment_etf layout: a ConstraintLayout root holding nested error and loading
 * bindings, a SegmentedComponent, a RecyclerView with a header row, and layouts and text views for
 * money, value and volume. inflate builds the tree and defers to bind. bind fetches the thirteen
 * children in a fixed order and builds the object only when none is missing; otherwise it throws
 * with the missing view's resource name. Fields are final and public, set once by the private
 * constructor.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

public final class FragmentEtfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LinearLayout layoutMoney;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final LinearLayout layoutVolume;

  /**
   * Typed as ConstraintLayout, so the view with id linear_volume must be one for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout linearVolume;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerEtf;

  @NonNull
  public final LinearLayout rowEtfHeader;

  /**
   * bind requires the segmented_etf_type view to be an instance of this app's SegmentedComponent
   * class.
   */
  @NonNull
  public final SegmentedComponent segmentedEtfType;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtMoneyHeader;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtVolume;

  private FragmentEtfBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorBinding error,
      @NonNull LinearLayout layoutMoney, @NonNull LinearLayout layoutValue,
      @NonNull LinearLayout layoutVolume, @NonNull ConstraintLayout linearVolume,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerEtf,
      @NonNull LinearLayout rowEtfHeader, @NonNull SegmentedComponent segmentedEtfType,
      @NonNull TextView txtMoney, @NonNull TextView txtMoneyHeader, @NonNull TextView txtValue,
      @NonNull TextView txtVolume) {
    this.rootView = rootView;
    this.error = error;
    this.layoutMoney = layoutMoney;
    this.layoutValue = layoutValue;
    this.layoutVolume = layoutVolume;
    this.linearVolume = linearVolume;
    this.loading = loading;
    this.recyclerEtf = recyclerEtf;
    this.rowEtfHeader = rowEtfHeader;
    this.segmentedEtfType = segmentedEtfType;
    this.txtMoney = txtMoney;
    this.txtMoneyHeader = txtMoneyHeader;
    this.txtValue = txtValue;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEtfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_etf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEtfBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each step stores the next id before its lookup, so whichever lookup first returns null
    // leaves its own id for the message. For example, if every view up to loading exists but
    // recycler_etf is absent, id still holds R.id.recycler_etf when the block is left.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error view is bound right away, before later lookups; anything ErrorBinding.bind
      // throws propagates out of this method.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.layout_money;
      LinearLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.layout_volume;
      LinearLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.linear_volume;
      ConstraintLayout linearVolume = ViewBindings.findChildViewById(rootView, id);
      if (linearVolume == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_etf;
      RecyclerView recyclerEtf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEtf == null) {
        break missingId;
      }

      id = R.id.row_etf_header;
      LinearLayout rowEtfHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowEtfHeader == null) {
        break missingId;
      }

      id = R.id.segmented_etf_type;
      // The generic lookup casts to the assigned type, so a view with this id but another class
      // raises ClassCastException instead of breaking out.
      SegmentedComponent segmentedEtfType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedEtfType == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_money_header;
      TextView txtMoneyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyHeader == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentEtfBinding((ConstraintLayout) rootView, binding_error, layoutMoney,
          layoutValue, layoutVolume, linearVolume, binding_loading, recyclerEtf, rowEtfHeader,
          segmentedEtfType, txtMoney, txtMoneyHeader, txtValue, txtVolume);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
