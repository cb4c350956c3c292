/*
 * Binds the general_signal_max_diff_row layout to public final fields: a MaterialCardView root
 * holding a ConstraintLayout, eight text views and an InstrumentPricesComponent. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which finds each of the ten children by id in a fixed order and
 * only then calls the private constructor. A missing child aborts with a NullPointerException
 * naming that id, so a caller never receives a binding with null fields.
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

import ir.lorritor.bourse.InstrumentPricesComponent;
import ir.lorritor.bourse.R;

public final class GeneralSignalMaxDiffRowBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the MaterialCardView type so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtBazar;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtMdFinaltrade;

  @NonNull
  public final TextView txtMdLasttrade;

  @NonNull
  public final TextView txtMdNoSeller;

  @NonNull
  public final TextView txtName;

  /**
   * Found by the same id lookup as the text views; findChildViewById is generic, so the result is
   * typed by the variable it is assigned to.
   */
  @NonNull
  public final InstrumentPricesComponent viewPrices;

  private GeneralSignalMaxDiffRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView textView17,
      @NonNull TextView textView20, @NonNull TextView txtBazar, @NonNull TextView txtDatetime,
      @NonNull TextView txtMdFinaltrade, @NonNull TextView txtMdLasttrade,
      @NonNull TextView txtMdNoSeller, @NonNull TextView txtName,
      @NonNull InstrumentPricesComponent viewPrices) {
    this.rootView = rootView;
    this.container = container;
    this.textView17 = textView17;
    this.textView20 = textView20;
    this.txtBazar = txtBazar;
    this.txtDatetime = txtDatetime;
    this.txtMdFinaltrade = txtMdFinaltrade;
    this.txtMdLasttrade = txtMdLasttrade;
    this.txtMdNoSeller = txtMdNoSeller;
    this.txtName = txtName;
    this.viewPrices = viewPrices;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSignalMaxDiffRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach, so the root is returned detached, with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSignalMaxDiffRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view manually, so bind runs on the row root
    // itself rather than on the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.general_signal_max_diff_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSignalMaxDiffRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run container first and view_prices last; the labeled block lets any failed check
    // jump straight to the error path below with id still set.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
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

      id = R.id.txt_md_finaltrade;
      TextView txtMdFinaltrade = ViewBindings.findChildViewById(rootView, id);
      if (txtMdFinaltrade == null) {
        break missingId;
      }

      id = R.id.txt_md_lasttrade;
      TextView txtMdLasttrade = ViewBindings.findChildViewById(rootView, id);
      if (txtMdLasttrade == null) {
        break missingId;
      }

      id = R.id.txt_md_no_seller;
      TextView txtMdNoSeller = ViewBindings.findChildViewById(rootView, id);
      if (txtMdNoSeller == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view_prices;
      InstrumentPricesComponent viewPrices = ViewBindings.findChildViewById(rootView, id);
      if (viewPrices == null) {
        break missingId;
      }

      // Every local here is non-null; the cast requires the layout root to be a MaterialCardView
      // and throws ClassCastException otherwise.
      return new GeneralSignalMaxDiffRowBinding((MaterialCardView) rootView, container, textView17,
          textView20, txtBazar, txtDatetime, txtMdFinaltrade, txtMdLasttrade, txtMdNoSeller,
          txtName, viewPrices);
    }
    // For example, if txt_bazar is missing, the first three lookups succeed, id is left at
    // R.id.txt_bazar, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
