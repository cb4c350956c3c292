/*
 * Holds typed references to the views of the currency_row layout. Its MaterialCardView root
 * contains a FrameLayout, an AdiveryNativeAdView, a ConstraintLayout, three image views, a
 * LinearLayout and five text views. inflate builds the layout and passes its root to bind. bind
 * looks up twelve child views by id and takes card from the root itself, then either calls the
 * private constructor or throws a NullPointerException naming the first missing id. The same
 * MaterialCardView is stored twice, as rootView and as card.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adivery.sdk.AdiveryNativeAdView;
import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class CurrencyRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout adTapsell;

  /**
   * Typed as the Adivery SDK's native ad view, so the view with id adivery_wrapper must be of that
   * class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AdiveryNativeAdView adiveryWrapper;

  @NonNull
  public final ImageView btnAdvancedChart;

  @NonNull
  public final ImageView btnChat;

  /**
   * Always the same object as rootView, because bind fills it by casting the root instead of
   * searching the children.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceChange;

  @NonNull
  public final TextView txtPricePercent;

  private CurrencyRowBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout adTapsell,
      @NonNull AdiveryNativeAdView adiveryWrapper, @NonNull ImageView btnAdvancedChart,
      @NonNull ImageView btnChat, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout container, @NonNull ImageView imgArrow,
      @NonNull LinearLayout linearPrice, @NonNull TextView txtDate, @NonNull TextView txtName,
      @NonNull TextView txtPrice, @NonNull TextView txtPriceChange,
      @NonNull TextView txtPricePercent) {
    this.rootView = rootView;
    this.adTapsell = adTapsell;
    this.adiveryWrapper = adiveryWrapper;
    this.btnAdvancedChart = btnAdvancedChart;
    this.btnChat = btnChat;
    this.card = card;
    this.container = container;
    this.imgArrow = imgArrow;
    this.linearPrice = linearPrice;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPriceChange = txtPriceChange;
    this.txtPricePercent = txtPricePercent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView below, and a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.currency_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order ad_tapsell, adivery_wrapper, btn_advanced_chart, btn_chat, container, img_arrow,
    // linear_price, then the five text ids, decides which id is reported. With btn_chat and
    // txt_price both absent, the message ends in id/btn_chat.
    missingId: {
      id = R.id.ad_tapsell;
      FrameLayout adTapsell = ViewBindings.findChildViewById(rootView, id);
      if (adTapsell == null) {
        break missingId;
      }

      id = R.id.adivery_wrapper;
      AdiveryNativeAdView adiveryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adiveryWrapper == null) {
        break missingId;
      }

      id = R.id.btn_advanced_chart;
      ImageView btnAdvancedChart = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedChart == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      // No lookup happens here, so a failure cannot take the missing-id path. If the root is not a
      // MaterialCardView, this cast throws ClassCastException right here, before container is
      // searched.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_change;
      TextView txtPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceChange == null) {
        break missingId;
      }

      id = R.id.txt_price_percent;
      TextView txtPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePercent == null) {
        break missingId;
      }

      // This cast repeats the one used for card and cannot fail here, since that earlier cast
      // already succeeded on the same rootView.
      return new CurrencyRowBinding((MaterialCardView) rootView, adTapsell, adiveryWrapper,
          btnAdvancedChart, btnChat, card, container, imgArrow, linearPrice, txtDate, txtName,
          txtPrice, txtPriceChange, txtPricePercent);
    }
    // Reached only by a break, so id is the last id assigned, which is the failed lookup: for
    // example id/txt_price_percent when that is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
