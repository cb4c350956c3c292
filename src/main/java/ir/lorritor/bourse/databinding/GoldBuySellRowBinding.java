/*
 * Binds one gold_buy_sell_row layout: a ConstraintLayout root with an inner containerBuySell
 * layout, two Guidelines, five ImageViews and six TextViews. inflate creates the row, and bind
 * pins each of the fourteen children to a final field after looking it up by ID. bind fails fast
 * with the name of the first absent ID. Callers that update a row keep the binding and write
 * through its fields. The two Guidelines are exposed alongside the views, so a caller can
 * reposition them through the Guideline API, and views constrained to them follow on the next
 * layout pass.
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

public final class GoldBuySellRowBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; it is typed as ConstraintLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerBuySell;

  /**
   * A Guideline is invisible and has no size; it only marks a position that other views in the
   * ConstraintLayout attach to.
   */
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
  public final TextView txtBuyPrice;

  @NonNull
  public final TextView txtBuyPricePercent;

  @NonNull
  public final TextView txtBuyVolume;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtSellPricePercent;

  @NonNull
  public final TextView txtSellVolume;

  /**
   * Private, so every instance passes through bind's checks first; the constructor only copies the
   * fourteen references plus the root into final fields.
   */
  private GoldBuySellRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBuySell, @NonNull Guideline guidelineBuyVolume,
      @NonNull Guideline guidelineSellVolume, @NonNull ImageView imgBuyDisable,
      @NonNull ImageView imgBuyVolume, @NonNull ImageView imgDivider,
      @NonNull ImageView imgSellDisable, @NonNull ImageView imgSellVolume,
      @NonNull TextView txtBuyPrice, @NonNull TextView txtBuyPricePercent,
      @NonNull TextView txtBuyVolume, @NonNull TextView txtSellPrice,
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
    this.txtBuyPrice = txtBuyPrice;
    this.txtBuyPricePercent = txtBuyPricePercent;
    this.txtBuyVolume = txtBuyVolume;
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
  public static GoldBuySellRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent and leaves it detached; the caller attaches getRoot() where
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldBuySellRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the row's own root, and a non-null parent is
    // used only to produce fitting layout params.
    View root = inflater.inflate(R.layout.gold_buy_sell_row, parent, false);
    // Manual attachment keeps the inflater's return value the row root rather than the parent; a
    // true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldBuySellRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // The IDs img_divider, txt_buy_price, txt_buy_volume, txt_sell_price and txt_sell_volume also
    // appear in gold_buy_sell_header. Resource IDs are shared app-wide, so this causes no clash:
    // each lookup only searches the tree under the rootView given here.
    missingView: {
      // Lookups follow declaration order, so if both guideline_sell_volume and txt_sell_volume
      // were missing, the exception would name guideline_sell_volume, the earlier one.
      id = R.id.container_buy_sell;
      ConstraintLayout containerBuySell = ViewBindings.findChildViewById(rootView, id);
      if (containerBuySell == null) {
        break missingView;
      }

      id = R.id.guideline_buy_volume;
      Guideline guidelineBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBuyVolume == null) {
        break missingView;
      }

      id = R.id.guideline_sell_volume;
      Guideline guidelineSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSellVolume == null) {
        break missingView;
      }

      id = R.id.img_buy_disable;
      ImageView imgBuyDisable = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyDisable == null) {
        break missingView;
      }

      id = R.id.img_buy_volume;
      ImageView imgBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyVolume == null) {
        break missingView;
      }

      id = R.id.img_divider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingView;
      }

      id = R.id.img_sell_disable;
      ImageView imgSellDisable = ViewBindings.findChildViewById(rootView, id);
      if (imgSellDisable == null) {
        break missingView;
      }

      id = R.id.img_sell_volume;
      ImageView imgSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgSellVolume == null) {
        break missingView;
      }

      id = R.id.txt_buy_price;
      TextView txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingView;
      }

      id = R.id.txt_buy_price_percent;
      TextView txtBuyPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPricePercent == null) {
        break missingView;
      }

      id = R.id.txt_buy_volume;
      TextView txtBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolume == null) {
        break missingView;
      }

      id = R.id.txt_sell_price;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingView;
      }

      id = R.id.txt_sell_price_percent;
      TextView txtSellPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPricePercent == null) {
        break missingView;
      }

      id = R.id.txt_sell_volume;
      TextView txtSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolume == null) {
        break missingView;
      }

      // Reached only when all fourteen lookups found a view; if the root is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new GoldBuySellRowBinding((ConstraintLayout) rootView, containerBuySell,
          guidelineBuyVolume, guidelineSellVolume, imgBuyDisable, imgBuyVolume, imgDivider,
          imgSellDisable, imgSellVolume, txtBuyPrice, txtBuyPricePercent, txtBuyVolume,
          txtSellPrice, txtSellPricePercent, txtSellVolume);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
