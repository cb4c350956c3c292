/*
 * Binds the transaction row layout, a MaterialCardView root, to its inner ConstraintLayout and the
 * TextViews for amount, date, detail, name, status and volume. The inflate overloads inflate
 * R.layout.broker_transaction_row and route the view through bind. bind resolves every child by id
 * and either builds the binding, whose fields never change once set, or throws, naming the first
 * absent view. Callers holding an already inflated view can skip inflate and call bind themselves.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class BrokerTransactionRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountRial;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusHeader;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtVolumeGram;

  @NonNull
  public final TextView txtVolumeHeader;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private BrokerTransactionRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountRial, @NonNull TextView txtDatetime,
      @NonNull TextView txtDetail, @NonNull TextView txtName, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusHeader, @NonNull TextView txtVolume,
      @NonNull TextView txtVolumeGram, @NonNull TextView txtVolumeHeader) {
    this.rootView = rootView;
    this.container = container;
    this.txtAmount = txtAmount;
    this.txtAmountRial = txtAmountRial;
    this.txtDatetime = txtDatetime;
    this.txtDetail = txtDetail;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
    this.txtStatusHeader = txtStatusHeader;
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
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static BrokerTransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerTransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is this layout's card rather than parent.
    View root = inflater.inflate(R.layout.broker_transaction_row, parent, false);
    // A true attachToParent requires a non-null parent, since addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the card root; the cast in the return throws ClassCastException for any other
   * type.
   */
  @NonNull
  public static BrokerTransactionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step assigns id before searching, so the break leaves id pointing at the view not
    // found; with txt_detail and txt_status both missing, txt_detail is searched first and is the
    // one reported.
    missingId: {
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

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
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

      // Argument order must follow the constructor's positional TextView parameters exactly, since
      // swapping two of them compiles without error.
      return new BrokerTransactionRowBinding((MaterialCardView) rootView, container, txtAmount,
          txtAmountRial, txtDatetime, txtDetail, txtName, txtStatus, txtStatusHeader, txtVolume,
          txtVolumeGram, txtVolumeHeader);
    }
    // Resolves the id to a full resource name, such as ir.lorritor.bourse:id/txt_detail, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
