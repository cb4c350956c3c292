/*
 * Wraps the instrument_per_capita layout, whose root is a ConstraintLayout, so callers reach its
 * three LinearLayout groups and their text views through typed fields. Both inflate methods create
 * the tree and pass it to bind. bind looks up all fourteen children in field order and either
 * builds the binding or throws, naming the first id that is missing. Nothing is kept beyond the
 * root and those references.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Instances come only from bind, through the private constructor, so every public field of a
 * binding refers to a view that was found under the root.
 */
public final class InstrumentPerCapitaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearBuyPercapita;

  /**
   * Although its id starts with linear_, this field is a TextView, and so is
   * linearSellPercapitaUnit; changing either view's type in the layout means changing the field
   * type here as well.
   */
  @NonNull
  public final TextView linearBuyPercapitaUnit;

  @NonNull
  public final LinearLayout linearEnterMoney;

  @NonNull
  public final LinearLayout linearSellPercapita;

  @NonNull
  public final TextView linearSellPercapitaUnit;

  @NonNull
  public final TextView txtBuyPercapita;

  @NonNull
  public final TextView txtBuySellPower;

  @NonNull
  public final TextView txtEnterMoney;

  @NonNull
  public final TextView txtEnterMoneyUnit;

  @NonNull
  public final TextView txtHeaderBuyPercapita;

  @NonNull
  public final TextView txtHeaderBuySellPower;

  @NonNull
  public final TextView txtHeaderEnterMoney;

  @NonNull
  public final TextView txtHeaderSellPercapita;

  @NonNull
  public final TextView txtSellPercapita;

  /**
   * Stores the views bind located without checking them, which is why only bind may call it.
   */
  private InstrumentPerCapitaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearBuyPercapita, @NonNull TextView linearBuyPercapitaUnit,
      @NonNull LinearLayout linearEnterMoney, @NonNull LinearLayout linearSellPercapita,
      @NonNull TextView linearSellPercapitaUnit, @NonNull TextView txtBuyPercapita,
      @NonNull TextView txtBuySellPower, @NonNull TextView txtEnterMoney,
      @NonNull TextView txtEnterMoneyUnit, @NonNull TextView txtHeaderBuyPercapita,
      @NonNull TextView txtHeaderBuySellPower, @NonNull TextView txtHeaderEnterMoney,
      @NonNull TextView txtHeaderSellPercapita, @NonNull TextView txtSellPercapita) {
    this.rootView = rootView;
    this.linearBuyPercapita = linearBuyPercapita;
    this.linearBuyPercapitaUnit = linearBuyPercapitaUnit;
    this.linearEnterMoney = linearEnterMoney;
    this.linearSellPercapita = linearSellPercapita;
    this.linearSellPercapitaUnit = linearSellPercapitaUnit;
    this.txtBuyPercapita = txtBuyPercapita;
    this.txtBuySellPower = txtBuySellPower;
    this.txtEnterMoney = txtEnterMoney;
    this.txtEnterMoneyUnit = txtEnterMoneyUnit;
    this.txtHeaderBuyPercapita = txtHeaderBuyPercapita;
    this.txtHeaderBuySellPower = txtHeaderBuySellPower;
    this.txtHeaderEnterMoney = txtHeaderEnterMoney;
    this.txtHeaderSellPercapita = txtHeaderSellPercapita;
    this.txtSellPercapita = txtSellPercapita;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout because of the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, leaving it unattached and without container layout params;
   * the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static InstrumentPerCapitaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used to build matching layout params and, when attachToParent is true, as the
   * target of addView, so it must then be non-null.
   */
  @NonNull
  public static InstrumentPerCapitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is what bind needs;
    // attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.instrument_per_capita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentPerCapitaBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view; if txt_buy_percapita is absent, the block exits at the sixth check with id equal to
    // R.id.txt_buy_percapita.
    missingId: {
      id = R.id.linear_buy_percapita;
      LinearLayout linearBuyPercapita = ViewBindings.findChildViewById(rootView, id);
      if (linearBuyPercapita == null) {
        break missingId;
      }

      id = R.id.linear_buy_percapita_unit;
      TextView linearBuyPercapitaUnit = ViewBindings.findChildViewById(rootView, id);
      if (linearBuyPercapitaUnit == null) {
        break missingId;
      }

      id = R.id.linear_enter_money;
      LinearLayout linearEnterMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearEnterMoney == null) {
        break missingId;
      }

      id = R.id.linear_sell_percapita;
      LinearLayout linearSellPercapita = ViewBindings.findChildViewById(rootView, id);
      if (linearSellPercapita == null) {
        break missingId;
      }

      id = R.id.linear_sell_percapita_unit;
      TextView linearSellPercapitaUnit = ViewBindings.findChildViewById(rootView, id);
      if (linearSellPercapitaUnit == null) {
        break missingId;
      }

      id = R.id.txt_buy_percapita;
      TextView txtBuyPercapita = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPercapita == null) {
        break missingId;
      }

      id = R.id.txt_buy_sell_power;
      TextView txtBuySellPower = ViewBindings.findChildViewById(rootView, id);
      if (txtBuySellPower == null) {
        break missingId;
      }

      id = R.id.txt_enter_money;
      TextView txtEnterMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterMoney == null) {
        break missingId;
      }

      id = R.id.txt_enter_money_unit;
      TextView txtEnterMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterMoneyUnit == null) {
        break missingId;
      }

      id = R.id.txt_header_buy_percapita;
      TextView txtHeaderBuyPercapita = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderBuyPercapita == null) {
        break missingId;
      }

      id = R.id.txt_header_buy_sell_power;
      TextView txtHeaderBuySellPower = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderBuySellPower == null) {
        break missingId;
      }

      id = R.id.txt_header_enter_money;
      TextView txtHeaderEnterMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderEnterMoney == null) {
        break missingId;
      }

      id = R.id.txt_header_sell_percapita;
      TextView txtHeaderSellPercapita = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderSellPercapita == null) {
        break missingId;
      }

      id = R.id.txt_sell_percapita;
      TextView txtSellPercapita = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPercapita == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new InstrumentPerCapitaBinding((ConstraintLayout) rootView, linearBuyPercapita,
          linearBuyPercapitaUnit, linearEnterMoney, linearSellPercapita, linearSellPercapitaUnit,
          txtBuyPercapita, txtBuySellPower, txtEnterMoney, txtEnterMoneyUnit, txtHeaderBuyPercapita,
          txtHeaderBuySellPower, txtHeaderEnterMoney, txtHeaderSellPercapita, txtSellPercapita);
    }
    // Converts the id to its full resource name so the exception names the view, for example one
    // ending in id/txt_buy_percapita, and never yields a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
