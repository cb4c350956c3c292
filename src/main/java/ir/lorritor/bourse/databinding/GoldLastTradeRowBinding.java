/*
 * Binds a gold_last_trade_row layout to typed fields for its three TextViews and its root. bind
 * uses the root ConstraintLayout itself as container, then finds txt_datetime, txt_price and
 * txt_volume in that order. The binding is built only if all three exist; otherwise a
 * NullPointerException names the first one missing.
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

import ir.lorritor.bourse.R;

public final class GoldLastTradeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it with the cast root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtVolume;

  private GoldLastTradeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtDatetime,
      @NonNull TextView txtPrice, @NonNull TextView txtVolume) {
    this.rootView = rootView;
    this.container = container;
    this.txtDatetime = txtDatetime;
    this.txtPrice = txtPrice;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldLastTradeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldLastTradeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the row itself. It is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.gold_last_trade_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldLastTradeRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if all three TextViews exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      return new GoldLastTradeRowBinding((ConstraintLayout) rootView, container, txtDatetime,
          txtPrice, txtVolume);
    }
    // Reached only via break, with id holding the failed lookup. So a row missing txt_price
    // reports a name ending in :id/txt_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
