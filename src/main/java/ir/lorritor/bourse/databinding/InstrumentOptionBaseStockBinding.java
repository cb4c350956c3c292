/*
 * Inflates or binds the instrument_option_base_stock layout and exposes its ten TextViews and its
 * LinearLayout root as typed fields. Both inflate overloads end in bind, and bind can also be used
 * on a view that was inflated elsewhere. bind resolves each id in a fixed order, builds an
 * instance only after every view is found, and otherwise throws a NullPointerException that names
 * the first missing resource. Once built, the object only hands out the views it was given.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * The constructor is private, so instances exist only through bind, and all ten text fields and
 * the root belong to one view tree.
 */
public final class InstrumentOptionBaseStockBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that type; a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null for the binding's whole life, because bind passes only views whose lookup
   * returned a non-null result.
   */
  @NonNull
  public final TextView txtOptionBaseStockFp;

  @NonNull
  public final TextView txtOptionBaseStockFpHeader;

  @NonNull
  public final TextView txtOptionBaseStockFpPercent;

  @NonNull
  public final TextView txtOptionBaseStockLtp;

  @NonNull
  public final TextView txtOptionBaseStockLtpHeader;

  @NonNull
  public final TextView txtOptionBaseStockLtpPercent;

  @NonNull
  public final TextView txtOptionBaseStockValue;

  @NonNull
  public final TextView txtOptionBaseStockValueHeader;

  @NonNull
  public final TextView txtOptionBaseStockVolume;

  @NonNull
  public final TextView txtOptionBaseStockVolumeHeader;

  /**
   * Copies its arguments into the fields as given; null checks happen in bind before this is
   * called.
   */
  private InstrumentOptionBaseStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtOptionBaseStockFp, @NonNull TextView txtOptionBaseStockFpHeader,
      @NonNull TextView txtOptionBaseStockFpPercent, @NonNull TextView txtOptionBaseStockLtp,
      @NonNull TextView txtOptionBaseStockLtpHeader,
      @NonNull TextView txtOptionBaseStockLtpPercent,
      @NonNull TextView txtOptionBaseStockValue,
      @NonNull TextView txtOptionBaseStockValueHeader,
      @NonNull TextView txtOptionBaseStockVolume,
      @NonNull TextView txtOptionBaseStockVolumeHeader) {
    this.rootView = rootView;
    this.txtOptionBaseStockFp = txtOptionBaseStockFp;
    this.txtOptionBaseStockFpHeader = txtOptionBaseStockFpHeader;
    this.txtOptionBaseStockFpPercent = txtOptionBaseStockFpPercent;
    this.txtOptionBaseStockLtp = txtOptionBaseStockLtp;
    this.txtOptionBaseStockLtpHeader = txtOptionBaseStockLtpHeader;
    this.txtOptionBaseStockLtpPercent = txtOptionBaseStockLtpPercent;
    this.txtOptionBaseStockValue = txtOptionBaseStockValue;
    this.txtOptionBaseStockValueHeader = txtOptionBaseStockValueHeader;
    this.txtOptionBaseStockVolume = txtOptionBaseStockVolume;
    this.txtOptionBaseStockVolumeHeader = txtOptionBaseStockVolumeHeader;
  }

  /**
   * Returns the view that bind received, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated view has no
   * parent-derived LayoutParams and stays detached.
   */
  @NonNull
  public static InstrumentOptionBaseStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is invoked on it.
   */
  @NonNull
  public static InstrumentOptionBaseStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that root is the layout's own top view; the parent, when
    // given, is used only to build fitting LayoutParams.
    View root = inflater.inflate(R.layout.instrument_option_base_stock, parent, false);
    // Adding the view here, after inflating, keeps bind working on the layout's top view instead
    // of on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id, so it also serves views that were inflated by other code,
   * as long as the top view is a LinearLayout.
   */
  @NonNull
  public static InstrumentOptionBaseStockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      // The order of these lookups sets the error: with txt_option_base_stock_fp present and
      // txt_option_base_stock_fp_header absent, the break leaves id at the header's id and the
      // message names it.
      id = R.id.txt_option_base_stock_fp;
      TextView txtOptionBaseStockFp = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockFp == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_fp_header;
      TextView txtOptionBaseStockFpHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockFpHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_fp_percent;
      TextView txtOptionBaseStockFpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockFpPercent == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_ltp;
      TextView txtOptionBaseStockLtp = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockLtp == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_ltp_header;
      TextView txtOptionBaseStockLtpHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockLtpHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_ltp_percent;
      TextView txtOptionBaseStockLtpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockLtpPercent == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_value;
      TextView txtOptionBaseStockValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockValue == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_value_header;
      TextView txtOptionBaseStockValueHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockValueHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_volume;
      TextView txtOptionBaseStockVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockVolume == null) {
        break missingId;
      }

      id = R.id.txt_option_base_stock_volume_header;
      TextView txtOptionBaseStockVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionBaseStockVolumeHeader == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so none of the constructor's arguments is
      // null.
      return new InstrumentOptionBaseStockBinding((LinearLayout) rootView,
          txtOptionBaseStockFp, txtOptionBaseStockFpHeader, txtOptionBaseStockFpPercent,
          txtOptionBaseStockLtp, txtOptionBaseStockLtpHeader, txtOptionBaseStockLtpPercent,
          txtOptionBaseStockValue, txtOptionBaseStockValueHeader, txtOptionBaseStockVolume,
          txtOptionBaseStockVolumeHeader);
    }
    // Converts the id left at the break into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException, so callers of both inflate and bind receive it without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
