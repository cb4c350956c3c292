/*
 * Holds typed references to the views of the buy_sell_header layout, with matching buy-side and
 * sell-side text and image views. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up all fifteen children by id and either returns a filled binding or throws
 * when any one is absent. Every field is final and set once in the private constructor, so a
 * binding stays tied to the one view tree it was bound to.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class BuySellHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageView imgBuyHeader;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgHorizontalBuy;

  @NonNull
  public final ImageView imgHorizontalSell;

  @NonNull
  public final ImageView imgSellHeader;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtBuyCount;

  @NonNull
  public final TextView txtBuyPrice;

  @NonNull
  public final TextView txtBuyVolume;

  @NonNull
  public final TextView txtSell;

  @NonNull
  public final TextView txtSellCount;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtSellVolume;

  /**
   * Private, so bind is the only way to get an instance, and every field points at a view that was
   * actually found. Many parameters share a type, so a swapped argument would still compile; keep
   * the order in step with the call in bind.
   */
  private BuySellHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupHeader,
      @NonNull ImageView imgBuyHeader, @NonNull ImageView imgDivider,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgHorizontalBuy,
      @NonNull ImageView imgHorizontalSell, @NonNull ImageView imgSellHeader,
      @NonNull TextView txtBuy, @NonNull TextView txtBuyCount, @NonNull TextView txtBuyPrice,
      @NonNull TextView txtBuyVolume, @NonNull TextView txtSell, @NonNull TextView txtSellCount,
      @NonNull TextView txtSellPrice, @NonNull TextView txtSellVolume) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.imgBuyHeader = imgBuyHeader;
    this.imgDivider = imgDivider;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontalBuy = imgHorizontalBuy;
    this.imgHorizontalSell = imgHorizontalSell;
    this.imgSellHeader = imgSellHeader;
    this.txtBuy = txtBuy;
    this.txtBuyCount = txtBuyCount;
    this.txtBuyPrice = txtBuyPrice;
    this.txtBuyVolume = txtBuyVolume;
    this.txtSell = txtSell;
    this.txtSellCount = txtSellCount;
    this.txtSellPrice = txtSellPrice;
    this.txtSellVolume = txtSellVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater builds no LayoutParams for the root, and the root's
    // XML layout_width and layout_height are not applied. Use the three-argument form when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing the parent still gives
    // the root LayoutParams of the parent's type. Attaching by hand below keeps the returned view
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.buy_sell_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag needs a non-null parent; the
      // one-argument inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySellHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id. Full
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.group_header;
      // The generic result is cast to Group on assignment, so a view with this id but of another
      // class throws ClassCastException here instead of being treated as missing.
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.img_buy_header;
      ImageView imgBuyHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyHeader == null) {
        break missingId;
      }

      id = R.id.img_divider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_horizontal_buy;
      ImageView imgHorizontalBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalBuy == null) {
        break missingId;
      }

      id = R.id.img_horizontal_sell;
      ImageView imgHorizontalSell = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalSell == null) {
        break missingId;
      }

      id = R.id.img_sell_header;
      ImageView imgSellHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSellHeader == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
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

      id = R.id.txt_buy_volume;
      TextView txtBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolume == null) {
        break missingId;
      }

      id = R.id.txt_sell;
      TextView txtSell = ViewBindings.findChildViewById(rootView, id);
      if (txtSell == null) {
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

      id = R.id.txt_sell_volume;
      TextView txtSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolume == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A view inflated elsewhere and passed
      // to bind must be a ConstraintLayout, or this throws ClassCastException.
      return new BuySellHeaderBinding((ConstraintLayout) rootView, groupHeader, imgBuyHeader,
          imgDivider, imgHorizontal, imgHorizontalBuy, imgHorizontalSell, imgSellHeader, txtBuy,
          txtBuyCount, txtBuyPrice, txtBuyVolume, txtSell, txtSellCount, txtSellPrice,
          txtSellVolume);
    }
    // Converts the failing integer id to a name of the form package:id/entry, for example
    // package:id/img_divider, so the message names the layout element rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
