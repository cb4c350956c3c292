/*
 * Binds the filtermodel_live_history_row layout: a MaterialCardView root whose ConstraintLayout
 * container and six TextViews are looked up by id and held in final fields. inflate creates the
 * views and delegates to bind; bind checks each child in turn and throws on the first missing one,
 * so a returned binding always has every field set. Callers fill the date, filter name, instrument
 * name, buy flag, price and timeframe texts through these fields.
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

public final class FiltermodelLiveHistoryRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtInstrumentName;

  @NonNull
  public final TextView txtIsBuy;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTimeframe;

  private FiltermodelLiveHistoryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtDate,
      @NonNull TextView txtFilterName, @NonNull TextView txtInstrumentName,
      @NonNull TextView txtIsBuy, @NonNull TextView txtPrice, @NonNull TextView txtTimeframe) {
    this.rootView = rootView;
    this.container = container;
    this.txtDate = txtDate;
    this.txtFilterName = txtFilterName;
    this.txtInstrumentName = txtInstrumentName;
    this.txtIsBuy = txtIsBuy;
    this.txtPrice = txtPrice;
    this.txtTimeframe = txtTimeframe;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltermodelLiveHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached row with no parent; attach it later or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltermodelLiveHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the explicit addView below attaches only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.filtermodel_live_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltermodelLiveHistoryRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed search jumps past the constructor call to the error code, with id still holding
    // the identifier that was just searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      id = R.id.txt_instrument_name;
      TextView txtInstrumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrumentName == null) {
        break missingId;
      }

      id = R.id.txt_is_buy;
      // The id is txt_is_buy; it is bound to a TextView like the other fields, so the layout must
      // declare a TextView or a subclass of one under it.
      TextView txtIsBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtIsBuy == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_timeframe;
      TextView txtTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeframe == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so each field handed to the constructor is
      // non-null, as the annotations promise.
      return new FiltermodelLiveHistoryRowBinding((MaterialCardView) rootView, container, txtDate,
          txtFilterName, txtInstrumentName, txtIsBuy, txtPrice, txtTimeframe);
    }
    // For example, a layout missing txt_price passes the first five lookups, fails at the sixth,
    // and the exception message ends in id/txt_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
