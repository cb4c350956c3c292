/*
 * Holds typed references to the views of the buy_signal_row layout, whose root is a CardView.
 * inflate builds the tree and passes its root to bind. bind finds all seventeen children by id in
 * a fixed order, and the private constructor stores them in final fields. If any lookup fails,
 * bind throws with the missing view's resource name instead of returning a partly filled binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class BuySignalRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFname;

  @NonNull
  public final TextView txtHeaderEps;

  @NonNull
  public final TextView txtHeaderGpe;

  @NonNull
  public final TextView txtHeaderPe;

  @NonNull
  public final TextView txtHeaderPrice;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceCurrent;

  @NonNull
  public final TextView txtPriceMax;

  @NonNull
  public final TextView txtPriceMin;

  @NonNull
  public final TextView txtProfitCurrent;

  @NonNull
  public final TextView txtProfitMax;

  @NonNull
  public final TextView txtProfitMin;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so instances come only from bind. Fifteen TextView parameters in a row mean a swapped
   * pair still compiles; keep the order in step with the call in bind.
   */
  private BuySignalRowBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull LinearLayout linearPrice, @NonNull TextView txtDate, @NonNull TextView txtFname,
      @NonNull TextView txtHeaderEps, @NonNull TextView txtHeaderGpe, @NonNull TextView txtHeaderPe,
      @NonNull TextView txtHeaderPrice, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceCurrent, @NonNull TextView txtPriceMax,
      @NonNull TextView txtPriceMin, @NonNull TextView txtProfitCurrent,
      @NonNull TextView txtProfitMax, @NonNull TextView txtProfitMin, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.container = container;
    this.linearPrice = linearPrice;
    this.txtDate = txtDate;
    this.txtFname = txtFname;
    this.txtHeaderEps = txtHeaderEps;
    this.txtHeaderGpe = txtHeaderGpe;
    this.txtHeaderPe = txtHeaderPe;
    this.txtHeaderPrice = txtHeaderPrice;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPriceCurrent = txtPriceCurrent;
    this.txtPriceMax = txtPriceMax;
    this.txtPriceMin = txtPriceMin;
    this.txtProfitCurrent = txtProfitCurrent;
    this.txtProfitMax = txtProfitMax;
    this.txtProfitMin = txtProfitMin;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySignalRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no LayoutParams for the card root, so its XML width
    // and height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySignalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because a true value would make inflate return
    // the parent instead of the card that bind expects. The parent still supplies the LayoutParams
    // type.
    View root = inflater.inflate(R.layout.buy_signal_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySignalRowBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Every break leaves id naming the failed lookup. The statements after the block are reached
    // only that way, since full success returns inside.
    missingId: {
      id = R.id.container;
      // The generic result is cast to ConstraintLayout at assignment, so a view with id container
      // but of another class throws ClassCastException rather than being reported missing.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_fname;
      TextView txtFname = ViewBindings.findChildViewById(rootView, id);
      if (txtFname == null) {
        break missingId;
      }

      id = R.id.txt_header_eps;
      TextView txtHeaderEps = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderEps == null) {
        break missingId;
      }

      id = R.id.txt_header_gpe;
      TextView txtHeaderGpe = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderGpe == null) {
        break missingId;
      }

      id = R.id.txt_header_pe;
      TextView txtHeaderPe = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPe == null) {
        break missingId;
      }

      id = R.id.txt_header_price;
      TextView txtHeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPrice == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_current;
      TextView txtPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceCurrent == null) {
        break missingId;
      }

      id = R.id.txt_price_max;
      TextView txtPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceMax == null) {
        break missingId;
      }

      id = R.id.txt_price_min;
      TextView txtPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceMin == null) {
        break missingId;
      }

      id = R.id.txt_profit_current;
      TextView txtProfitCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitCurrent == null) {
        break missingId;
      }

      id = R.id.txt_profit_max;
      TextView txtProfitMax = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitMax == null) {
        break missingId;
      }

      id = R.id.txt_profit_min;
      TextView txtProfitMin = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitMin == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The passed root must be a CardView. A view from another source that has the right children
      // but a different root class throws ClassCastException here, after all lookups succeed.
      return new BuySignalRowBinding((CardView) rootView, container, linearPrice, txtDate, txtFname,
          txtHeaderEps, txtHeaderGpe, txtHeaderPe, txtHeaderPrice, txtName, txtPrice,
          txtPriceCurrent, txtPriceMax, txtPriceMin, txtProfitCurrent, txtProfitMax, txtProfitMin,
          txtType);
    }
    // Yields a name such as package:id/txt_profit_min. With txt_price and txt_type both absent,
    // the message names txt_price, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it. The
    // message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
