/*
 * Holds direct references to the views of one gold_user_order_row layout: a card root, delete and
 * edit buttons, a ConstraintLayout and fifteen TextViews. inflate builds the tree from that layout
 * and passes it to bind, which resolves the eighteen children by id in a fixed order and
 * constructs the object only when all are found. A missing id ends the lookup at once with a
 * NullPointerException that names it, so callers never see a binding with null fields.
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
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, and each bind call yields a new instance over the views it found.
 */
public final class GoldUserOrderRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to this type, so the layout's top element must be
   * a MaterialCardView or bind throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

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
   * The two ImageButton and fifteen TextView parameters share types, so the call in bind must pass
   * arguments in exactly this order; a swap would still compile but wire a field to the wrong
   * view.
   */
  private GoldUserOrderRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnEdit,
      @NonNull ConstraintLayout container, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountHeader, @NonNull TextView txtAmountRial,
      @NonNull TextView txtDatetime, @NonNull TextView txtPrice, @NonNull TextView txtPriceHeader,
      @NonNull TextView txtPriceRial, @NonNull TextView txtRemainingVolume,
      @NonNull TextView txtRemainingVolumeHeader, @NonNull TextView txtStatus,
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
    this.txtPrice = txtPrice;
    this.txtPriceHeader = txtPriceHeader;
    this.txtPriceRial = txtPriceRial;
    this.txtRemainingVolume = txtRemainingVolume;
    this.txtRemainingVolumeHeader = txtRemainingVolumeHeader;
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

  @NonNull
  public static GoldUserOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are built from the XML root's layout_* attributes until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldUserOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed through, because an attaching inflate
    // returns the parent, whereas bind needs the row's own root; the parent still lets the
    // inflater create fitting layout parameters.
    View root = inflater.inflate(R.layout.gold_user_order_row, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldUserOrderRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a lookup breaks out of the block it still holds
    // the failing identifier. If btn_edit were absent, btn_delete would already have been found,
    // the message would name btn_edit and the sixteen later ids would be skipped.
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById looks only below rootView; if two descendants share an id, the first one
      // reached in depth-first child order is returned.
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

      // Reached only when all eighteen lookups returned non-null, which is what the @NonNull field
      // annotations rely on.
      return new GoldUserOrderRowBinding((MaterialCardView) rootView, btnDelete, btnEdit, container,
          txtAmount, txtAmountHeader, txtAmountRial, txtDatetime, txtPrice, txtPriceHeader,
          txtPriceRial, txtRemainingVolume, txtRemainingVolumeHeader, txtStatus, txtStatusHeader,
          txtType, txtVolume, txtVolumeGram, txtVolumeHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name; an id unknown to
    // these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
