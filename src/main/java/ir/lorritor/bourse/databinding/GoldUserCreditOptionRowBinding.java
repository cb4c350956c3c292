/*
 * Binds the gold_user_credit_option_row layout, whose root is a MaterialCardView, to eleven child
 * views: a ConstraintLayout, a RadioButton and nine TextViews. bind resolves each id in the order
 * the fields are declared and stops at the first one with no matching view. It then throws a
 * NullPointerException that carries that id's resource name. The root cast happens only when the
 * constructor is called, after every lookup has succeeded, so a missing child is reported before a
 * wrong root type. Both inflate overloads end in bind.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * View Binding class for gold_user_credit_option_row.xml layout.
 */
public final class GoldUserCreditOptionRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A descendant found by R.id.container, so it is a separate view from the card root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final TextView txtGold;

  @NonNull
  public final TextView txtGoldGram;

  @NonNull
  public final TextView txtGoldHeader;

  @NonNull
  public final TextView txtLeverage;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceHeader;

  @NonNull
  public final TextView txtPriceRial;

  @NonNull
  public final TextView txtSettlement;

  @NonNull
  public final TextView txtSettlementHeader;

  private GoldUserCreditOptionRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull RadioButton radioSelect,
      @NonNull TextView txtGold, @NonNull TextView txtGoldGram, @NonNull TextView txtGoldHeader,
      @NonNull TextView txtLeverage, @NonNull TextView txtPrice, @NonNull TextView txtPriceHeader,
      @NonNull TextView txtPriceRial, @NonNull TextView txtSettlement,
      @NonNull TextView txtSettlementHeader) {
    this.rootView = rootView;
    this.container = container;
    this.radioSelect = radioSelect;
    this.txtGold = txtGold;
    this.txtGoldGram = txtGoldGram;
    this.txtGoldHeader = txtGoldHeader;
    this.txtLeverage = txtLeverage;
    this.txtPrice = txtPrice;
    this.txtPriceHeader = txtPriceHeader;
    this.txtPriceRial = txtPriceRial;
    this.txtSettlement = txtSettlement;
    this.txtSettlementHeader = txtSettlementHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldUserCreditOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldUserCreditOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView below, which throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.gold_user_credit_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldUserCreditOptionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches below the root, not the root itself, so the card cannot stand
      // in for this ConstraintLayout even if it carried the container id.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.radio_select;
      // The generic result takes its type from the variable, so a view at radio_select of another
      // class throws ClassCastException here instead of reaching the missing-view path.
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.txt_gold;
      TextView txtGold = ViewBindings.findChildViewById(rootView, id);
      if (txtGold == null) {
        break missingId;
      }

      id = R.id.txt_gold_gram;
      TextView txtGoldGram = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldGram == null) {
        break missingId;
      }

      id = R.id.txt_gold_header;
      TextView txtGoldHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldHeader == null) {
        break missingId;
      }

      id = R.id.txt_leverage;
      TextView txtLeverage = ViewBindings.findChildViewById(rootView, id);
      if (txtLeverage == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_header;
      TextView txtPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceHeader == null) {
        break missingId;
      }

      id = R.id.txt_price_rial;
      TextView txtPriceRial = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceRial == null) {
        break missingId;
      }

      id = R.id.txt_settlement;
      TextView txtSettlement = ViewBindings.findChildViewById(rootView, id);
      if (txtSettlement == null) {
        break missingId;
      }

      id = R.id.txt_settlement_header;
      TextView txtSettlementHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSettlementHeader == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the MaterialCardView cast is the
      // last check and throws ClassCastException for any other root type.
      return new GoldUserCreditOptionRowBinding((MaterialCardView) rootView, container, radioSelect,
          txtGold, txtGoldGram, txtGoldHeader, txtLeverage, txtPrice, txtPriceHeader, txtPriceRial,
          txtSettlement, txtSettlementHeader);
    }
    // Missing both txt_price and txt_settlement leaves id at R.id.txt_price, so only that name is
    // reported; once that view exists, the next bind reports txt_settlement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
