/*
 * Holds direct references to the views of one gold_user_delivery_row layout: a card root, a delete
 * button, a ConstraintLayout and nine TextViews. Both inflate overloads build the view tree and
 * hand it to bind, which finds every child by id and only then calls the private constructor, so a
 * returned object never carries a null view. If any expected id is absent, bind throws a
 * NullPointerException naming it instead of returning a partial object.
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

public final class GoldUserDeliveryRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the bind argument cast to MaterialCardView, so
   * a layout whose top element is another type fails with ClassCastException.
   */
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
  public final TextView txtStatus;

  private GoldUserDeliveryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull ConstraintLayout container,
      @NonNull TextView txtDatetime, @NonNull TextView txtDescription,
      @NonNull TextView txtDescriptionHeader, @NonNull TextView txtPaidat,
      @NonNull TextView txtPaidatHeader, @NonNull TextView txtPrice, @NonNull TextView txtPriceAll,
      @NonNull TextView txtPriceHeader, @NonNull TextView txtStatus) {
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
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldUserDeliveryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout parameters from, so the root's
    // layout_* attributes stay unapplied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldUserDeliveryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent is passed only so it can create matching
    // layout parameters, and attaching by hand keeps the returned view the row's own root, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.gold_user_delivery_row, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldUserDeliveryRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either succeeds or breaks out of this labelled block, and id always holds the
    // identifier tried last. For example, if txt_paidat is absent, the five lookups before it
    // succeed, id is left at R.id.txt_paidat, the message names that resource and later ids are
    // never checked.
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has this id.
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

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, which is what lets every field be
      // marked @NonNull.
      return new GoldUserDeliveryRowBinding((MaterialCardView) rootView, btnDelete, container,
          txtDatetime, txtDescription, txtDescriptionHeader, txtPaidat, txtPaidatHeader, txtPrice,
          txtPriceAll, txtPriceHeader, txtStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
