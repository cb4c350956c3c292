/*
 * Binds the general_signal_res_sup_row layout to fields: a MaterialCardView root, its container,
 * and eight text views including two header views. Either inflate overload produces the view tree
 * and calls bind. bind resolves the nine children by id in a fixed sequence and constructs the
 * binding only after all are found. If one is missing, bind throws a NullPointerException naming
 * that id, so no caller can hold a binding with a null reference.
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

public final class GeneralSignalResSupRowBinding implements ViewBinding {
  /**
   * Not public; getRoot is the accessor and returns it as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRessupChart;

  @NonNull
  public final TextView txtSrDays;

  @NonNull
  public final TextView txtSrDaysHeader;

  @NonNull
  public final TextView txtSrPrice;

  @NonNull
  public final TextView txtSrPriceHeader;

  /**
   * Called only from bind once all nine lookups have returned views.
   */
  private GeneralSignalResSupRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtBazar,
      @NonNull TextView txtDatetime, @NonNull TextView txtName, @NonNull TextView txtRessupChart,
      @NonNull TextView txtSrDays, @NonNull TextView txtSrDaysHeader, @NonNull TextView txtSrPrice,
      @NonNull TextView txtSrPriceHeader) {
    this.rootView = rootView;
    this.container = container;
    this.txtBazar = txtBazar;
    this.txtDatetime = txtDatetime;
    this.txtName = txtName;
    this.txtRessupChart = txtRessupChart;
    this.txtSrDays = txtSrDays;
    this.txtSrDaysHeader = txtSrDaysHeader;
    this.txtSrPrice = txtSrPrice;
    this.txtSrPriceHeader = txtSrPriceHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSignalResSupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that has no parent and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSignalResSupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the row root that bind needs; a true
    // attachToParent is honoured by addView, which throws NullPointerException when parent is
    // null.
    View root = inflater.inflate(R.layout.general_signal_res_sup_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSignalResSupRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The sequence is in id-name order, so each header view is checked just after the view whose
    // id it extends.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_bazar;
      TextView txtBazar = ViewBindings.findChildViewById(rootView, id);
      if (txtBazar == null) {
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

      id = R.id.txt_ressup_chart;
      TextView txtRessupChart = ViewBindings.findChildViewById(rootView, id);
      if (txtRessupChart == null) {
        break missingId;
      }

      id = R.id.txt_sr_days;
      TextView txtSrDays = ViewBindings.findChildViewById(rootView, id);
      if (txtSrDays == null) {
        break missingId;
      }

      id = R.id.txt_sr_days_header;
      TextView txtSrDaysHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSrDaysHeader == null) {
        break missingId;
      }

      id = R.id.txt_sr_price;
      TextView txtSrPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSrPrice == null) {
        break missingId;
      }

      id = R.id.txt_sr_price_header;
      TextView txtSrPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSrPriceHeader == null) {
        break missingId;
      }

      // All nine locals are non-null here; a root that is not a MaterialCardView makes the cast
      // throw ClassCastException.
      return new GeneralSignalResSupRowBinding((MaterialCardView) rootView, container, txtBazar,
          txtDatetime, txtName, txtRessupChart, txtSrDays, txtSrDaysHeader, txtSrPrice,
          txtSrPriceHeader);
    }
    // If txt_sr_price is absent, seven lookups pass, id stays R.id.txt_sr_price, and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
