/*
 * Binds the gold_buy_sell_header layout, a ConstraintLayout root that holds a Group, six
 * ImageViews and six TextViews. Callers can use inflate to build and bind in one step, or call
 * bind directly on a view that is already inflated. Either way, bind resolves all thirteen child
 * views by ID in a fixed order and constructs the binding only if none is missing. The binding
 * keeps references only and adds no behaviour of its own, so every change to the header is made
 * through these public fields.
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

public final class GoldBuySellHeaderBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot; it is typed as ConstraintLayout because
   * bind casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility is applied to each view
   * it references in the layout.
   */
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
  public final TextView txtBuyPrice;

  @NonNull
  public final TextView txtBuyVolume;

  @NonNull
  public final TextView txtSell;

  @NonNull
  public final TextView txtSellPrice;

  @NonNull
  public final TextView txtSellVolume;

  /**
   * Private, so bind is the sole entry point; by the time the constructor runs, all thirteen
   * references are known to be non-null.
   */
  private GoldBuySellHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupHeader, @NonNull ImageView imgBuyHeader, @NonNull ImageView imgDivider,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgHorizontalBuy,
      @NonNull ImageView imgHorizontalSell, @NonNull ImageView imgSellHeader,
      @NonNull TextView txtBuy, @NonNull TextView txtBuyPrice, @NonNull TextView txtBuyVolume,
      @NonNull TextView txtSell, @NonNull TextView txtSellPrice, @NonNull TextView txtSellVolume) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.imgBuyHeader = imgBuyHeader;
    this.imgDivider = imgDivider;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontalBuy = imgHorizontalBuy;
    this.imgHorizontalSell = imgHorizontalSell;
    this.imgSellHeader = imgSellHeader;
    this.txtBuy = txtBuy;
    this.txtBuyPrice = txtBuyPrice;
    this.txtBuyVolume = txtBuyVolume;
    this.txtSell = txtSell;
    this.txtSellPrice = txtSellPrice;
    this.txtSellVolume = txtSellVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view a caller adds to a hierarchy when the binding came from the one-argument
    // inflate, which leaves it detached.
    return rootView;
  }

  @NonNull
  public static GoldBuySellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the header unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldBuySellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the header's own root; the parent, when
    // present, only provides layout params.
    View root = inflater.inflate(R.layout.gold_buy_sell_header, parent, false);
    // Attaching is done here instead of by the inflater, so that bind always receives the header
    // root; a true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldBuySellHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup sets id before searching, so after a break, id is the first missing one; for
    // example, if img_divider and txt_sell were both absent, img_divider is reported.
    missingView: {
      id = R.id.group_header;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingView;
      }

      id = R.id.img_buy_header;
      ImageView imgBuyHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyHeader == null) {
        break missingView;
      }

      id = R.id.img_divider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingView;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingView;
      }

      id = R.id.img_horizontal_buy;
      ImageView imgHorizontalBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalBuy == null) {
        break missingView;
      }

      id = R.id.img_horizontal_sell;
      ImageView imgHorizontalSell = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalSell == null) {
        break missingView;
      }

      id = R.id.img_sell_header;
      ImageView imgSellHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSellHeader == null) {
        break missingView;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingView;
      }

      id = R.id.txt_buy_price;
      TextView txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingView;
      }

      id = R.id.txt_buy_volume;
      TextView txtBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolume == null) {
        break missingView;
      }

      id = R.id.txt_sell;
      TextView txtSell = ViewBindings.findChildViewById(rootView, id);
      if (txtSell == null) {
        break missingView;
      }

      id = R.id.txt_sell_price;
      TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellPrice == null) {
        break missingView;
      }

      id = R.id.txt_sell_volume;
      TextView txtSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolume == null) {
        break missingView;
      }

      // Only reached after all thirteen lookups succeeded; if the layout root is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new GoldBuySellHeaderBinding((ConstraintLayout) rootView, groupHeader, imgBuyHeader,
          imgDivider, imgHorizontal, imgHorizontalBuy, imgHorizontalSell, imgSellHeader, txtBuy,
          txtBuyPrice, txtBuyVolume, txtSell, txtSellPrice, txtSellVolume);
    }
    // getResourceName expands the failing id into its full resource name so the exception shows
    // which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
