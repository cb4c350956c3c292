/*
 * Holds typed references to the views of the buy_sell_row layout: paired buy and sell text views
 * for count, volume, price and price percent, plus image views and two Guidelines. inflate builds
 * the tree, bind finds all sixteen children by id, and the private constructor stores them in
 * final fields. A binding belongs to one view tree, so calling bind again on the same tree only
 * repeats the lookups.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class BuySellRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerBuySell;

  @NonNull
  public final Guideline guidelineBuyVolume;

  @NonNull
  public final Guideline guidelineSellVolume;

  @NonNull
  public final ImageView imgBuyDisable;

  @NonNull
  public final ImageView imgBuyVolume;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgSellDisable;

  @NonNull
  public final ImageView imgSellVolume;

  @NonNull
  public final TextView txtBuyCount;

  @NonNull
  public final TextView txtBuyPrice;

  @NonNull
  public final TextView txtBuyPricePercent;

  @NonNull
  public final TextView txtBuyVolume;

  @NonNull
  public final TextView txtSellCount;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtSellPricePercent;

  @NonNull
  public final TextView txtSellVolume;

  /**
   * Private, so only bind creates instances. The two Guidelines and the many TextView parameters
   * share types, so a swapped argument still compiles; keep the order in step with the call in
   * bind.
   */
  private BuySellRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBuySell, @NonNull Guideline guidelineBuyVolume,
      @NonNull Guideline guidelineSellVolume, @NonNull ImageView imgBuyDisable,
      @NonNull ImageView imgBuyVolume, @NonNull ImageView imgDivider,
      @NonNull ImageView imgSellDisable, @NonNull ImageView imgSellVolume,
      @NonNull TextView txtBuyCount, @NonNull TextView txtBuyPrice,
      @NonNull TextView txtBuyPricePercent, @NonNull TextView txtBuyVolume,
      @NonNull TextView txtSellCount, @NonNull TextView txtSellPrice,
      @NonNull TextView txtSellPricePercent, @NonNull TextView txtSellVolume) {
    this.rootView = rootView;
    this.containerBuySell = containerBuySell;
    this.guidelineBuyVolume = guidelineBuyVolume;
    this.guidelineSellVolume = guidelineSellVolume;
    this.imgBuyDisable = imgBuyDisable;
    this.imgBuyVolume = imgBuyVolume;
    this.imgDivider = imgDivider;
    this.imgSellDisable = imgSellDisable;
    this.imgSellVolume = imgSellVolume;
    this.txtBuyCount = txtBuyCount;
    this.txtBuyPrice = txtBuyPrice;
    this.txtBuyPricePercent = txtBuyPricePercent;
    this.txtBuyVolume = txtBuyVolume;
    this.txtSellCount = txtSellCount;
    this.txtSellPrice = txtSellPrice;
    this.txtSellPricePercent = txtSellPricePercent;
    this.txtSellVolume = txtSellVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySellRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row root gets no LayoutParams from its XML width and
    // height attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySellRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams match the parent's type. attachToRoot
    // is false so that the returned view is the row root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.buy_sell_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so that flag needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySellRowBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed. Success returns
    // from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.container_buy_sell;
      // Searched among rootView's descendants, not rootView itself. The result is cast to
      // ConstraintLayout, so a view with this id but another class throws ClassCastException
      // instead of counting as missing.
      ConstraintLayout containerBuySell = ViewBindings.findChildViewById(rootView, id);
      if (containerBuySell == null) {
        break missingId;
      }

      id = R.id.guideline_buy_volume;
      Guideline guidelineBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBuyVolume == null) {
        break missingId;
      }

      id = R.id.guideline_sell_volume;
      Guideline guidelineSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSellVolume == null) {
        break missingId;
      }

      id = R.id.img_buy_disable;
      ImageView imgBuyDisable = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyDisable == null) {
        break missingId;
      }

      id = R.id.img_buy_volume;
      ImageView imgBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyVolume == null) {
        break missingId;
      }

      id = R.id.img_divider;
      // img_divider is also looked up by the header binding. This search covers only this row's
      // tree, so the two never clash.
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.img_sell_disable;
      ImageView imgSellDisable = ViewBindings.findChildViewById(rootView, id);
      if (imgSellDisable == null) {
        break missingId;
      }

      id = R.id.img_sell_volume;
      ImageView imgSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgSellVolume == null) {
        break missingId;
      }

      id = R.id.txt_buy_count;
      TextView txtBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCount == null) {
        break missingId;
      }

      id = R.id.txt_buy_price;
      TextView txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingId;
      }

      id = R.id.txt_buy_price_percent;
      TextView txtBuyPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPricePercent == null) {
        break missingId;
      }

      id = R.id.txt_buy_volume;
      TextView txtBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolume == null) {
        break missingId;
      }

      id = R.id.txt_sell_count;
      TextView txtSellCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSellCount == null) {
        break missingId;
      }

      id = R.id.txt_sell_price;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingId;
      }

      id = R.id.txt_sell_price_percent;
      TextView txtSellPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPricePercent == null) {
        break missingId;
      }

      id = R.id.txt_sell_volume;
      TextView txtSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolume == null) {
        break missingId;
      }

      // Reaching here means all sixteen lookups succeeded. The passed root must still be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new BuySellRowBinding((ConstraintLayout) rootView, containerBuySell,
          guidelineBuyVolume, guidelineSellVolume, imgBuyDisable, imgBuyVolume, imgDivider,
          imgSellDisable, imgSellVolume, txtBuyCount, txtBuyPrice, txtBuyPricePercent, txtBuyVolume,
          txtSellCount, txtSellPrice, txtSellPricePercent, txtSellVolume);
    }
    // If both txt_buy_price_percent and txt_sell_volume were absent, the earlier lookup wins, and
    // the message names package:id/txt_buy_price_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
