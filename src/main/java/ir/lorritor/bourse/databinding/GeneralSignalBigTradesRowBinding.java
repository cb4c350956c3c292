/*
 * Binds a card-shaped row for a large-trade signal. inflate builds
 * R.layout.general_signal_big_trades_row, and bind searches beneath the MaterialCardView root for
 * thirteen children: an inner container and twelve text views. The lookups run in the order the
 * fields are declared, and the first absent view ends the search. The finished object exposes
 * every child as a final public field and the card through getRoot.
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

public final class GeneralSignalBigTradesRowBinding implements ViewBinding {
  /**
   * Typed as the card, which is why getRoot returns MaterialCardView and bind casts the root to
   * it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by id under the card, so it is a different view from the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * textView11, textView12, textView13 and textView9 keep their layout ids as names; bind requires
   * each of them like any other field.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtAvg1;

  @NonNull
  public final TextView txtAvg2;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtBigTradeType;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final TextView txtLtpPercent;

  @NonNull
  public final TextView txtName;

  /**
   * Receives every child already resolved by bind; the parameter order follows the field list,
   * with textView9 after textView13.
   */
  private GeneralSignalBigTradesRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView9,
      @NonNull TextView txtAvg1, @NonNull TextView txtAvg2, @NonNull TextView txtBazar,
      @NonNull TextView txtBigTradeType, @NonNull TextView txtDatetime, @NonNull TextView txtLtp,
      @NonNull TextView txtLtpPercent, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView9 = textView9;
    this.txtAvg1 = txtAvg1;
    this.txtAvg2 = txtAvg2;
    this.txtBazar = txtBazar;
    this.txtBigTradeType = txtBigTradeType;
    this.txtDatetime = txtDatetime;
    this.txtLtp = txtLtp;
    this.txtLtpPercent = txtLtpPercent;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSignalBigTradesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSignalBigTradesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.general_signal_big_trades_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSignalBigTradesRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      ConstraintLayout container;
      id = R.id.container;
      // Each lookup overwrites id before searching, so at any break id names exactly the view that
      // was absent.
      container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      TextView textView11;
      id = R.id.textView11;
      textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      TextView textView12;
      id = R.id.textView12;
      textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      TextView textView13;
      id = R.id.textView13;
      textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // textView9 is checked after textView13, so when both are absent the message names
      // textView13.
      TextView textView9;
      id = R.id.textView9;
      textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      TextView txtAvg1;
      id = R.id.txt_avg1;
      txtAvg1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAvg1 == null) {
        break missingId;
      }

      TextView txtAvg2;
      id = R.id.txt_avg2;
      txtAvg2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAvg2 == null) {
        break missingId;
      }

      TextView txtBazar;
      id = R.id.txt_bazar;
      txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
        break missingId;
      }

      TextView txtBigTradeType;
      id = R.id.txt_big_trade_type;
      txtBigTradeType = ViewBindings.findChildViewById(rootView, id);
      if (txtBigTradeType == null) {
        break missingId;
      }

      TextView txtDatetime;
      id = R.id.txt_datetime;
      txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      TextView txtLtp;
      id = R.id.txt_ltp;
      txtLtp = ViewBindings.findChildViewById(rootView, id);
      if (txtLtp == null) {
        break missingId;
      }

      TextView txtLtpPercent;
      id = R.id.txt_ltp_percent;
      txtLtpPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtLtpPercent == null) {
        break missingId;
      }

      TextView txtName;
      id = R.id.txt_name;
      txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Only a layout where all thirteen lookups succeed reaches this line; the card cast throws
      // ClassCastException if the root is some other view type.
      return new GeneralSignalBigTradesRowBinding((MaterialCardView) rootView, container, textView11,
          textView12, textView13, textView9, txtAvg1, txtAvg2, txtBazar, txtBigTradeType,
          txtDatetime, txtLtp, txtLtpPercent, txtName);
    }
    // If every view is present except txt_ltp_percent, id is R.id.txt_ltp_percent and the message
    // ends in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
