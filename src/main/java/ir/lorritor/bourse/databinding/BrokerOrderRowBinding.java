/*
 * Wraps an inflated order-row layout whose root is a MaterialCardView, holding typed references to
 * its Barrier, its inner ConstraintLayout and the TextViews for name, type, status, date, price,
 * amount and volume with their headers and unit labels. Control flows from either inflate overload
 * into bind, which looks up every child by id and either builds the binding or throws. A caller
 * that already holds an inflated view can call bind directly. Once built, the instance does not
 * change: every field is final and the private constructor assigns each one once.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class BrokerOrderRowBinding implements ViewBinding {
  /**
   * The card that inflate produced or bind was given; it is not a public field and is reached only
   * through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrierDetail;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountHeader;

  @NonNull
  public final TextView txtAmountRial;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceHeader;

  @NonNull
  public final TextView txtPriceRial;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtVolumeGram;

  @NonNull
  public final TextView txtVolumeHeader;

  /**
   * Private so that every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private BrokerOrderRowBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrierDetail,
      @NonNull ConstraintLayout container, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountHeader, @NonNull TextView txtAmountRial,
      @NonNull TextView txtDatetime, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceHeader, @NonNull TextView txtPriceRial, @NonNull TextView txtStatus,
      @NonNull TextView txtType, @NonNull TextView txtVolume, @NonNull TextView txtVolumeGram,
      @NonNull TextView txtVolumeHeader) {
    this.rootView = rootView;
    this.barrierDetail = barrierDetail;
    this.container = container;
    this.txtAmount = txtAmount;
    this.txtAmountHeader = txtAmountHeader;
    this.txtAmountRial = txtAmountRial;
    this.txtDatetime = txtDatetime;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPriceHeader = txtPriceHeader;
    this.txtPriceRial = txtPriceRial;
    this.txtStatus = txtStatus;
    this.txtType = txtType;
    this.txtVolume = txtVolume;
    this.txtVolumeGram = txtVolumeGram;
    this.txtVolumeHeader = txtVolumeHeader;
  }

  /**
   * Returns the same card object for the life of the binding, typed as MaterialCardView rather
   * than the plain View of the ViewBinding interface.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the view is inflated without parent-derived layout params and
   * is not attached anywhere.
   */
  @NonNull
  public static BrokerOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root rather
    // than parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.broker_order_row, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the card at the layout's root; a root of any other type makes the cast
   * in the return throw ClassCastException.
   */
  @NonNull
  public static BrokerOrderRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in field-name order, which decides the reported id when several views are
    // absent; with both txt_price and txt_status gone, the message names txt_price.
    missingId: {
      id = R.id.barrier_detail;
      Barrier barrierDetail = ViewBindings.findChildViewById(rootView, id);
      if (barrierDetail == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_header;
      TextView txtAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountHeader == null) {
        break missingId;
      }

      id = R.id.txt_amount_rial;
      TextView txtAmountRial = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountRial == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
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

      id = R.id.txt_price_header;
      TextView txtPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceHeader == null) {
        break missingId;
      }

      id = R.id.txt_price_rial;
      TextView txtPriceRial = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceRial == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.txt_volume_gram;
      TextView txtVolumeGram = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeGram == null) {
        break missingId;
      }

      id = R.id.txt_volume_header;
      TextView txtVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new BrokerOrderRowBinding((MaterialCardView) rootView, barrierDetail, container,
          txtAmount, txtAmountHeader, txtAmountRial, txtDatetime, txtName, txtPrice,
          txtPriceHeader, txtPriceRial, txtStatus, txtType, txtVolume, txtVolumeGram,
          txtVolumeHeader);
    }
    // getResourceName yields the full package:type/entry form, such as
    // ir.lorritor.bourse:id/txt_price, so the crash message names the layout id instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
