/*
 * Holds direct references to the views of one gold_user_transaction_row layout: a card root, a
 * ConstraintLayout, a RelativeLayout and twenty-four TextViews. inflate turns that layout into a
 * view tree and passes it to bind, which resolves all twenty-six children by id in a fixed order
 * and calls the private constructor only when each is found. The first absent id stops the process
 * with a NullPointerException naming it, so any object that is returned has every field set.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

/**
 * No state besides the view references: every field is final and set once by the constructor, and
 * each bind call creates a new instance over whatever views it found.
 */
public final class GoldUserTransactionRowBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is bind's argument cast to MaterialCardView, so the layout's top
   * element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The view with id relative_horizontal must be a RelativeLayout or a subclass; any other class
   * makes the assignment in bind throw ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final RelativeLayout relativeHorizontal;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountHeader;

  @NonNull
  public final TextView txtAmountRial;

  @NonNull
  public final TextView txtBuySellSumHeader;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtCommissionHeader;

  @NonNull
  public final TextView txtCommissionRial;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceHeader;

  @NonNull
  public final TextView txtPriceRial;

  @NonNull
  public final TextView txtRemainingBalance;

  @NonNull
  public final TextView txtRemainingBalanceHeader;

  @NonNull
  public final TextView txtRemainingBalanceRial;

  @NonNull
  public final TextView txtRemainingGold;

  @NonNull
  public final TextView txtRemainingGoldGram;

  @NonNull
  public final TextView txtRemainingGoldHeader;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusGram;

  @NonNull
  public final TextView txtStatusHeader;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtVolumeGram;

  @NonNull
  public final TextView txtVolumeHeader;

  /**
   * Twenty-four of the parameters are TextViews, so the argument order in bind's call must match
   * this list exactly; swapping two of them compiles but points fields at the wrong views.
   */
  private GoldUserTransactionRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout relativeHorizontal,
      @NonNull TextView txtAmount, @NonNull TextView txtAmountHeader,
      @NonNull TextView txtAmountRial, @NonNull TextView txtBuySellSumHeader,
      @NonNull TextView txtCommission, @NonNull TextView txtCommissionHeader,
      @NonNull TextView txtCommissionRial, @NonNull TextView txtDatetime,
      @NonNull TextView txtPrice, @NonNull TextView txtPriceHeader, @NonNull TextView txtPriceRial,
      @NonNull TextView txtRemainingBalance, @NonNull TextView txtRemainingBalanceHeader,
      @NonNull TextView txtRemainingBalanceRial, @NonNull TextView txtRemainingGold,
      @NonNull TextView txtRemainingGoldGram, @NonNull TextView txtRemainingGoldHeader,
      @NonNull TextView txtStatus, @NonNull TextView txtStatusGram,
      @NonNull TextView txtStatusHeader, @NonNull TextView txtType, @NonNull TextView txtVolume,
      @NonNull TextView txtVolumeGram, @NonNull TextView txtVolumeHeader) {
    this.rootView = rootView;
    this.container = container;
    this.relativeHorizontal = relativeHorizontal;
    this.txtAmount = txtAmount;
    this.txtAmountHeader = txtAmountHeader;
    this.txtAmountRial = txtAmountRial;
    this.txtBuySellSumHeader = txtBuySellSumHeader;
    this.txtCommission = txtCommission;
    this.txtCommissionHeader = txtCommissionHeader;
    this.txtCommissionRial = txtCommissionRial;
    this.txtDatetime = txtDatetime;
    this.txtPrice = txtPrice;
    this.txtPriceHeader = txtPriceHeader;
    this.txtPriceRial = txtPriceRial;
    this.txtRemainingBalance = txtRemainingBalance;
    this.txtRemainingBalanceHeader = txtRemainingBalanceHeader;
    this.txtRemainingBalanceRial = txtRemainingBalanceRial;
    this.txtRemainingGold = txtRemainingGold;
    this.txtRemainingGoldGram = txtRemainingGoldGram;
    this.txtRemainingGoldHeader = txtRemainingGoldHeader;
    this.txtStatus = txtStatus;
    this.txtStatusGram = txtStatusGram;
    this.txtStatusHeader = txtStatusHeader;
    this.txtType = txtType;
    this.txtVolume = txtVolume;
    this.txtVolumeGram = txtVolumeGram;
    this.txtVolumeHeader = txtVolumeHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldUserTransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters from the XML root's layout_*
    // attributes; they take effect only once the caller supplies a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldUserTransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, since an attaching inflate would return the
    // parent instead of the row root that bind expects; the parent is passed only for building
    // matching layout parameters.
    View root = inflater.inflate(R.layout.gold_user_transaction_row, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when it throws, the inflated row stays added to parent.
    return bind(root);
  }

  @NonNull
  public static GoldUserTransactionRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so a break leaves it on the failing identifier. If
    // rootView is not a ViewGroup, findChildViewById finds nothing and the very first lookup
    // breaks with container in the message.
    missingId: {
      id = R.id.container;
      // Searches only views below rootView; the card root itself is never matched, even if it
      // carried this id.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.relative_horizontal;
      RelativeLayout relativeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (relativeHorizontal == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_header;
      TextView txtAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountHeader == null) {
        break missingId;
      }

      id = R.id.txt_amount_rial;
      TextView txtAmountRial = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountRial == null) {
        break missingId;
      }

      // Example: if txt_buy_sell_sum_header is missing, the five lookups above it succeed, id
      // keeps R.id.txt_buy_sell_sum_header, and the twenty later ids are never checked.
      id = R.id.txt_buy_sell_sum_header;
      TextView txtBuySellSumHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuySellSumHeader == null) {
        break missingId;
      }

      id = R.id.txt_commission;
      TextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txt_commission_header;
      TextView txtCommissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCommissionHeader == null) {
        break missingId;
      }

      id = R.id.txt_commission_rial;
      TextView txtCommissionRial = ViewBindings.findChildViewById(rootView, id);
      if (txtCommissionRial == null) {
        break missingId;
      }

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

      id = R.id.txt_remaining_balance;
      TextView txtRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingBalance == null) {
        break missingId;
      }

      id = R.id.txt_remaining_balance_header;
      TextView txtRemainingBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingBalanceHeader == null) {
        break missingId;
      }

      id = R.id.txt_remaining_balance_rial;
      TextView txtRemainingBalanceRial = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingBalanceRial == null) {
        break missingId;
      }

      id = R.id.txt_remaining_gold;
      TextView txtRemainingGold = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingGold == null) {
        break missingId;
      }

      id = R.id.txt_remaining_gold_gram;
      TextView txtRemainingGoldGram = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingGoldGram == null) {
        break missingId;
      }

      id = R.id.txt_remaining_gold_header;
      TextView txtRemainingGoldHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingGoldHeader == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_status_gram;
      TextView txtStatusGram = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusGram == null) {
        break missingId;
      }

      id = R.id.txt_status_header;
      TextView txtStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusHeader == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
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

      // The last of the twenty-six lookups; when several ids are missing, only the earliest in
      // this order is reported, and restoring it reveals the next.
      id = R.id.txt_volume_header;
      TextView txtVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what the @NonNull field
      // annotations rely on.
      return new GoldUserTransactionRowBinding((MaterialCardView) rootView, container,
          relativeHorizontal, txtAmount, txtAmountHeader, txtAmountRial, txtBuySellSumHeader,
          txtCommission, txtCommissionHeader, txtCommissionRial, txtDatetime, txtPrice,
          txtPriceHeader, txtPriceRial, txtRemainingBalance, txtRemainingBalanceHeader,
          txtRemainingBalanceRial, txtRemainingGold, txtRemainingGoldGram, txtRemainingGoldHeader,
          txtStatus, txtStatusGram, txtStatusHeader, txtType, txtVolume, txtVolumeGram,
          txtVolumeHeader);
    }
    // getResourceName expands the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; it reaches them from bind
    // directly or through either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
