/*
 * Binds R.layout.etf_row, a LinearLayout row holding nine TextViews: a name, two efficiency
 * values, and final price, last price and nav values, each paired with a percent view. inflate
 * creates the views and passes the root to bind. bind resolves every TextView by id in a fixed
 * order and constructs the binding only when all nine exist. A missing id ends the lookups at once
 * and raises NullPointerException naming that id. Because the fields are public and final, a list
 * adapter can hold one binding per row and write the nine texts without repeated lookups.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class EtfRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id txt_efficiency_1; the underscore before the digit is dropped in the field name,
   * and txtEfficiency12 matches txt_efficiency_12 the same way.
   */
  @NonNull
  public final TextView txtEfficiency1;

  @NonNull
  public final TextView txtEfficiency12;

  @NonNull
  public final TextView txtFinalPrice;

  @NonNull
  public final TextView txtFinalPricePercent;

  @NonNull
  public final TextView txtLastPrice;

  @NonNull
  public final TextView txtLastPricePercent;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNav;

  @NonNull
  public final TextView txtNavPercent;

  private EtfRowBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEfficiency1,
      @NonNull TextView txtEfficiency12, @NonNull TextView txtFinalPrice,
      @NonNull TextView txtFinalPricePercent, @NonNull TextView txtLastPrice,
      @NonNull TextView txtLastPricePercent, @NonNull TextView txtName, @NonNull TextView txtNav,
      @NonNull TextView txtNavPercent) {
    this.rootView = rootView;
    this.txtEfficiency1 = txtEfficiency1;
    this.txtEfficiency12 = txtEfficiency12;
    this.txtFinalPrice = txtFinalPrice;
    this.txtFinalPricePercent = txtFinalPricePercent;
    this.txtLastPrice = txtLastPrice;
    this.txtLastPricePercent = txtLastPricePercent;
    this.txtName = txtName;
    this.txtNav = txtNav;
    this.txtNavPercent = txtNavPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtfRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the LinearLayout's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtfRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater; it is done below by addView only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.etf_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtfRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and reports it below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the failed one.
    // If both txt_final_price and txt_nav are missing, the message names txt_final_price because
    // it is checked third and txt_nav eighth.
    missingId: {
      id = R.id.txt_efficiency_1;
      // findChildViewById looks among the root's descendants and returns null when no view has the
      // id, which is what triggers the break.
      TextView txtEfficiency1 = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiency1 == null) {
        break missingId;
      }

      id = R.id.txt_efficiency_12;
      TextView txtEfficiency12 = ViewBindings.findChildViewById(rootView, id);
      if (txtEfficiency12 == null) {
        break missingId;
      }

      id = R.id.txt_final_price;
      TextView txtFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalPrice == null) {
        break missingId;
      }

      id = R.id.txt_final_price_percent;
      TextView txtFinalPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalPricePercent == null) {
        break missingId;
      }

      id = R.id.txt_last_price;
      TextView txtLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPrice == null) {
        break missingId;
      }

      id = R.id.txt_last_price_percent;
      TextView txtLastPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPricePercent == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_nav;
      TextView txtNav = ViewBindings.findChildViewById(rootView, id);
      if (txtNav == null) {
        break missingId;
      }

      id = R.id.txt_nav_percent;
      TextView txtNavPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtNavPercent == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all nine lookups succeed, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new EtfRowBinding((LinearLayout) rootView, txtEfficiency1, txtEfficiency12,
          txtFinalPrice, txtFinalPricePercent, txtLastPrice, txtLastPricePercent, txtName, txtNav,
          txtNavPercent);
    }
    // getResourceName turns the failed integer id into its package:type/entry name, such as one
    // ending in id/txt_nav_percent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
