/*
 * Binds the gold_user_credit_row layout, a MaterialCardView root holding an ImageButton, a Button,
 * a ConstraintLayout and ten TextViews, to final public fields. Each inflate overload delegates to
 * bind, which resolves the thirteen ids in field order. It stops at the first id with no view and
 * raises a NullPointerException with that id's resource name. Only when all are found does the
 * constructor run, and its cast of the root to MaterialCardView is the final check.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * View Binding class for gold_user_credit_row.xml layout.
 */
public final class GoldUserCreditRowBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed here as MaterialCardView rather
   * than View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final Button btnSettlement;

  /**
   * Looked up by R.id.container among the root's descendants; it is not the card itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtGold;

  @NonNull
  public final TextView txtGoldGram;

  @NonNull
  public final TextView txtGoldHeader;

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

  @NonNull
  public final TextView txtStatus;

  private GoldUserCreditRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull Button btnSettlement,
      @NonNull ConstraintLayout container, @NonNull TextView txtDatetime,
      @NonNull TextView txtGold, @NonNull TextView txtGoldGram, @NonNull TextView txtGoldHeader,
      @NonNull TextView txtPrice, @NonNull TextView txtPriceHeader, @NonNull TextView txtPriceRial,
      @NonNull TextView txtSettlement, @NonNull TextView txtSettlementHeader,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSettlement = btnSettlement;
    this.container = container;
    this.txtDatetime = txtDatetime;
    this.txtGold = txtGold;
    this.txtGoldGram = txtGoldGram;
    this.txtGoldHeader = txtGoldHeader;
    this.txtPrice = txtPrice;
    this.txtPriceHeader = txtPriceHeader;
    this.txtPriceRial = txtPriceRial;
    this.txtSettlement = txtSettlement;
    this.txtSettlementHeader = txtSettlementHeader;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldUserCreditRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldUserCreditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater size the row for parent without adding it;
    // the addView below does the adding, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.gold_user_credit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldUserCreditRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // The lookup order here decides which id the error names: btn_delete is checked first, so a
      // row missing every child reports only btn_delete.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_settlement;
      // The variable's type sets the class expected at btn_settlement; a view of another class
      // there throws ClassCastException, not the missing-view error.
      Button btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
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

      id = R.id.txt_status;
      // Last lookup; if only txt_status is absent, every earlier view has already been found and
      // id holds R.id.txt_status when control breaks out.
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded; a root that is not a MaterialCardView fails
      // at this cast.
      return new GoldUserCreditRowBinding((MaterialCardView) rootView, btnDelete, btnSettlement,
          container, txtDatetime, txtGold, txtGoldGram, txtGoldHeader, txtPrice, txtPriceHeader,
          txtPriceRial, txtSettlement, txtSettlementHeader, txtStatus);
    }
    // Builds a name such as ir.lorritor.bourse:id/btn_delete from the id left by the last
    // assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended by concat, so no partially built
    // binding reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
