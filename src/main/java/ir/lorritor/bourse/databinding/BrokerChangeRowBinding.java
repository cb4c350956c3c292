/*
 * Gives typed access to the child views of a list row layout whose root is a MaterialCardView.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind looks up
 * each required child by ID in a fixed order and hands them to the private constructor. Every
 * field except the root is found by ID, and a missing child or a root of another class stops bind
 * with an exception.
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

/**
 * A view binding for the {@code R.layout.broker_change_row} layout.
 */
public final class BrokerChangeRowBinding implements ViewBinding {
  /**
   * The card itself, cast from the view that bind receives and returned by getRoot; it is not one
   * of the ID lookups.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both buttons are plain ImageButton references, and this class sets no listeners on them.
   */
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  /**
   * Found by R.id.container, so it is a descendant of the card rather than the card itself.
   */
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
  public final TextView txtType;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtVolumeGram;

  @NonNull
  public final TextView txtVolumeHeader;

  /**
   * Reachable only through bind, so each stored reference has already passed a null check.
   */
  private BrokerChangeRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit,
      @NonNull ConstraintLayout container, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountHeader, @NonNull TextView txtAmountRial,
      @NonNull TextView txtDatetime, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceHeader, @NonNull TextView txtPriceRial, @NonNull TextView txtType,
      @NonNull TextView txtVolume, @NonNull TextView txtVolumeGram,
      @NonNull TextView txtVolumeHeader) {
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
    this.txtType = txtType;
    this.txtVolume = txtVolume;
    this.txtVolumeGram = txtVolumeGram;
    this.txtVolumeHeader = txtVolumeHeader;
  }

  /**
   * Returns the card root, which holds every other field as a descendant.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the card, so the card's layout_
   * attributes from XML take effect only once a parent supplies params.
   */
  @NonNull
  public static BrokerChangeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerChangeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the card; attaching, when
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.broker_change_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerChangeRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A full pass returns inside this block; a break skips the return and falls through to the
    // error below, with id set to the lookup that failed.
    missingId: {
      // Lookups go in alphabetical field order: with txt_name and txt_price both absent, txt_name
      // is the one reported.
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

      // The cast throws ClassCastException if the root is not a MaterialCardView, and it runs only
      // after all fifteen lookups have succeeded.
      return new BrokerChangeRowBinding((MaterialCardView) rootView, btnDelete, btnEdit, container,
          txtAmount, txtAmountHeader, txtAmountRial, txtDatetime, txtName, txtPrice,
          txtPriceHeader, txtPriceRial, txtType, txtVolume, txtVolumeGram, txtVolumeHeader);
    }
    // Builds a message like "Missing required view with ID: ir.lorritor.bourse:id/txt_price"
    // from the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so neither bind nor inflate declares it and callers need
    // no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
