/*
 * Holds direct references to the views of the gold_user_withdraw_row layout, so a caller can fill
 * one withdrawal row without repeating ID lookups. Both inflate overloads end in bind. Bind
 * resolves each required child by ID and only then builds the object through the private
 * constructor. A missing child stops it with a NullPointerException that names that ID. The root
 * is a MaterialCardView exposed through getRoot, and every public field is final and set once, so
 * a binding stays tied to the view tree it was built from.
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
 * Instances come only from inflate or bind, because the constructor is private, so each field has
 * passed the null check in bind before the object exists.
 */
public final class GoldUserWithdrawRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionHeader;

  @NonNull
  public final TextView txtPaidat;

  @NonNull
  public final TextView txtPaidatHeader;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceAll;

  @NonNull
  public final TextView txtPriceHeader;

  @NonNull
  public final TextView txtReference;

  @NonNull
  public final TextView txtReferenceHeader;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtVolumeHeader;

  /**
   * Only stores references; bind is the sole caller and has already rejected any null child, which
   * is what makes the NonNull annotations hold.
   */
  private GoldUserWithdrawRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull ConstraintLayout container,
      @NonNull TextView txtDatetime, @NonNull TextView txtDescription,
      @NonNull TextView txtDescriptionHeader, @NonNull TextView txtPaidat,
      @NonNull TextView txtPaidatHeader, @NonNull TextView txtPrice, @NonNull TextView txtPriceAll,
      @NonNull TextView txtPriceHeader, @NonNull TextView txtReference,
      @NonNull TextView txtReferenceHeader, @NonNull TextView txtStatus, @NonNull TextView txtVolume,
      @NonNull TextView txtVolumeHeader) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.container = container;
    this.txtDatetime = txtDatetime;
    this.txtDescription = txtDescription;
    this.txtDescriptionHeader = txtDescriptionHeader;
    this.txtPaidat = txtPaidat;
    this.txtPaidatHeader = txtPaidatHeader;
    this.txtPrice = txtPrice;
    this.txtPriceAll = txtPriceAll;
    this.txtPriceHeader = txtPriceHeader;
    this.txtReference = txtReference;
    this.txtReferenceHeader = txtReferenceHeader;
    this.txtStatus = txtStatus;
    this.txtVolume = txtVolume;
    this.txtVolumeHeader = txtVolumeHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldUserWithdrawRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldUserWithdrawRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // needs, rather than the parent; the parent, when given, is still used to create layout params
    // for the root.
    View root = inflater.inflate(R.layout.gold_user_withdraw_row, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly; with a
    // null parent this throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldUserWithdrawRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any break leaves the block and falls through to the error path; reaching the return means
    // all fifteen children were found.
    missingId: {
      // The order of these checks decides which ID is reported: if both btn_delete and txt_status
      // are absent, only btn_delete appears in the message.
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_description_header;
      TextView txtDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.txt_paidat;
      TextView txtPaidat = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidat == null) {
        break missingId;
      }

      id = R.id.txt_paidat_header;
      TextView txtPaidatHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidatHeader == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_all;
      TextView txtPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAll == null) {
        break missingId;
      }

      id = R.id.txt_price_header;
      TextView txtPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceHeader == null) {
        break missingId;
      }

      id = R.id.txt_reference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      id = R.id.txt_reference_header;
      TextView txtReferenceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceHeader == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.txt_volume_header;
      TextView txtVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type fails here
      // with ClassCastException, after all fifteen children have passed.
      return new GoldUserWithdrawRowBinding((MaterialCardView) rootView, btnDelete, container,
          txtDatetime, txtDescription, txtDescriptionHeader, txtPaidat, txtPaidatHeader, txtPrice,
          txtPriceAll, txtPriceHeader, txtReference, txtReferenceHeader, txtStatus, txtVolume,
          txtVolumeHeader);
    }
    // getResourceName turns the numeric ID into its full resource name, with package, type and
    // entry, so a missing txt_price shows up by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
