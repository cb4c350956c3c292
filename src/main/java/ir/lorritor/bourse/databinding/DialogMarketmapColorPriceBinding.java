/*
 * Binds the views of the dialog_marketmap_color_price layout to typed fields. The layout is
 * inflated, then bind looks up sixteen required children below the root: a cancel button, a scroll
 * view, six image views and seven text views. These are passed, with the root, to a private
 * constructor, so the only way to get an instance is through inflate or bind. Callers reach the
 * tree through getRoot and each child through a public final field that stays fixed once built. If
 * even one of the ids cannot be found, bind throws rather than returning an instance with gaps.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class DialogMarketmapColorPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Holds the root view itself, cast to ConstraintLayout, so it and rootView always point at the
   * same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgBalance;

  @NonNull
  public final ImageView imgBuyer;

  @NonNull
  public final ImageView imgBuyerHigh;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgSeller;

  @NonNull
  public final ImageView imgSellerHigh;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBuyer;

  @NonNull
  public final TextView txtBuyerHigh;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSeller;

  @NonNull
  public final TextView txtSellerHigh;

  @NonNull
  public final TextView txtTitle;

  private DialogMarketmapColorPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgBalance, @NonNull ImageView imgBuyer, @NonNull ImageView imgBuyerHigh,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgSeller,
      @NonNull ImageView imgSellerHigh, @NonNull ScrollView scroll, @NonNull TextView txtBalance,
      @NonNull TextView txtBuyer, @NonNull TextView txtBuyerHigh, @NonNull TextView txtMessage,
      @NonNull TextView txtSeller, @NonNull TextView txtSellerHigh, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.constraintLayout = constraintLayout;
    this.imgBalance = imgBalance;
    this.imgBuyer = imgBuyer;
    this.imgBuyerHigh = imgBuyerHigh;
    this.imgHorizontal = imgHorizontal;
    this.imgSeller = imgSeller;
    this.imgSellerHigh = imgSellerHigh;
    this.scroll = scroll;
    this.txtBalance = txtBalance;
    this.txtBuyer = txtBuyer;
    this.txtBuyerHigh = txtBuyerHigh;
    this.txtMessage = txtMessage;
    this.txtSeller = txtSeller;
    this.txtSellerHigh = txtSellerHigh;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketmapColorPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketmapColorPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for building layout params and is told never to attach,
    // because attaching is done by hand just below when asked; with attachToParent true, a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_marketmap_color_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketmapColorPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to look up into id before searching, so breaking out of
    // this labelled block carries the id of the first missing view to the throw below. The search
    // stops at that first gap, so only one missing id is ever reported per call.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view handed to bind is not a ConstraintLayout;
      // it also runs before any of the later lookups.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.img_balance;
      ImageView imgBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgBalance == null) {
        break missingId;
      }

      id = R.id.img_buyer;
      ImageView imgBuyer = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyer == null) {
        break missingId;
      }

      id = R.id.img_buyer_high;
      ImageView imgBuyerHigh = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyerHigh == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_seller;
      ImageView imgSeller = ViewBindings.findChildViewById(rootView, id);
      if (imgSeller == null) {
        break missingId;
      }

      id = R.id.img_seller_high;
      ImageView imgSellerHigh = ViewBindings.findChildViewById(rootView, id);
      if (imgSellerHigh == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_buyer;
      TextView txtBuyer = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyer == null) {
        break missingId;
      }

      id = R.id.txt_buyer_high;
      TextView txtBuyerHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerHigh == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_seller;
      TextView txtSeller = ViewBindings.findChildViewById(rootView, id);
      if (txtSeller == null) {
        break missingId;
      }

      id = R.id.txt_seller_high;
      TextView txtSellerHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtSellerHigh == null) {
        break missingId;
      }

      // Lookups follow a fixed order, so if, say, both img_seller and txt_title are missing, the
      // error names img_seller, because the block is left before txt_title is searched.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as constraintLayout.
      return new DialogMarketmapColorPriceBinding((ConstraintLayout) rootView, btnCancel,
          constraintLayout, imgBalance, imgBuyer, imgBuyerHigh, imgHorizontal, imgSeller,
          imgSellerHigh, scroll, txtBalance, txtBuyer, txtBuyerHigh, txtMessage, txtSeller,
          txtSellerHigh, txtTitle);
    }
    // Turns the numeric id into its resource name so the exception text names the view, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
