/*
 * Binds the today-order row layout, a MaterialCardView root, to typed references for its two
 * ImageButtons, its inner ConstraintLayout and the TextViews for order figures, headers, status
 * and remaining volume. Both inflate overloads inflate R.layout.broker_today_order_row and pass
 * the result to bind, and bind is the only caller of the private constructor. bind searches the
 * root's children by id in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id. Its views match the order row binding's plus
 * edit and delete buttons and the remaining-volume and status-header texts, without the barrier.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class BrokerTodayOrderRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the card rather than a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * btnDelete and btnEdit are bare references; no listeners are set in this class, so callers
   * attach any click handling after binding.
   */
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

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
  public final TextView txtRemainingVolume;

  @NonNull
  public final TextView txtRemainingVolumeHeader;

  @NonNull
  public final TextView txtRemainingVolumePercent;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusHeader;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtVolumeGram;

  @NonNull
  public final TextView txtVolumeHeader;

  /**
   * All arguments arrive from bind after its null checks; the constructor only stores them, so the
   * fields never change afterward.
   */
  private BrokerTodayOrderRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit,
      @NonNull ConstraintLayout container, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountHeader, @NonNull TextView txtAmountRial,
      @NonNull TextView txtDatetime, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceHeader, @NonNull TextView txtPriceRial,
      @NonNull TextView txtRemainingVolume, @NonNull TextView txtRemainingVolumeHeader,
      @NonNull TextView txtRemainingVolumePercent, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusHeader, @NonNull TextView txtType, @NonNull TextView txtVolume,
      @NonNull TextView txtVolumeGram, @NonNull TextView txtVolumeHeader) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.container = container;
    this.txtAmount = txtAmount;
    this.txtAmountHeader = txtAmountHeader;
    this.txtAmountRial = txtAmountRial;
    this.txtDatetime = txtDatetime;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPriceHeader = txtPriceHeader;
    this.txtPriceRial = txtPriceRial;
    this.txtRemainingVolume = txtRemainingVolume;
    this.txtRemainingVolumeHeader = txtRemainingVolumeHeader;
    this.txtRemainingVolumePercent = txtRemainingVolumePercent;
    this.txtStatus = txtStatus;
    this.txtStatusHeader = txtStatusHeader;
    this.txtType = txtType;
    this.txtVolume = txtVolume;
    this.txtVolumeGram = txtVolumeGram;
    this.txtVolumeHeader = txtVolumeHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, giving a detached view without parent-derived layout params.
   */
  @NonNull
  public static BrokerTodayOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerTodayOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the row's own
    // root and the parent only contributes layout params.
    View root = inflater.inflate(R.layout.broker_today_order_row, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent makes
    // addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the card root of this layout; any other root type fails at the cast
   * in the return.
   */
  @NonNull
  public static BrokerTodayOrderRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block acts as a forward jump: a break skips construction and lands on the error
    // path with id still set to the lookup that failed.
    missingId: {
      // Lookups follow field-name order, so if several views are absent only the first in this
      // order is reported; with both btn_edit and txt_status missing, the message names btn_edit.
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.txt_remaining_volume;
      TextView txtRemainingVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingVolume == null) {
        break missingId;
      }

      id = R.id.txt_remaining_volume_header;
      TextView txtRemainingVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingVolumeHeader == null) {
        break missingId;
      }

      id = R.id.txt_remaining_volume_percent;
      TextView txtRemainingVolumePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingVolumePercent == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_status_header;
      TextView txtStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusHeader == null) {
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

      // Reached only after every lookup returned non-null. Arguments are positional and many
      // neighbouring parameters are TextViews, so the order here must match the constructor's
      // exactly; a swap would compile without complaint.
      return new BrokerTodayOrderRowBinding((MaterialCardView) rootView, btnDelete, btnEdit,
          container, txtAmount, txtAmountHeader, txtAmountRial, txtDatetime, txtName, txtPrice,
          txtPriceHeader, txtPriceRial, txtRemainingVolume, txtRemainingVolumeHeader,
          txtRemainingVolumePercent, txtStatus, txtStatusHeader, txtType, txtVolume, txtVolumeGram,
          txtVolumeHeader);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException at bind time, so a layout that lost one of these ids fails
    // here rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
