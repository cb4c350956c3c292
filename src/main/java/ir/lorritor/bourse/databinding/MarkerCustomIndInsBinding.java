/*
 * Binds the marker_custom_ind_ins layout, a LinearLayout holding one ImageView and nine TextViews,
 * to final fields. Both inflate overloads create the view tree and hand its root to bind. bind
 * looks up all ten children in a fixed order and calls the private constructor only when every one
 * is present. Otherwise it throws a NullPointerException that names the first child not found. A
 * binding that exists therefore always has every field set.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class MarkerCustomIndInsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final TextView txtBuyNumber;

  @NonNull
  public final TextView txtBuyNumberHeader;

  @NonNull
  public final TextView txtBuyVolume;

  @NonNull
  public final TextView txtBuyVolumeHeader;

  @NonNull
  public final TextView txtSellNumber;

  @NonNull
  public final TextView txtSellNumberHeader;

  @NonNull
  public final TextView txtSellVolume;

  @NonNull
  public final TextView txtSellVolumeHeader;

  @NonNull
  public final TextView txtX;

  /**
   * Only bind calls this private constructor, after each view argument has passed its null check.
   */
  private MarkerCustomIndInsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgHorizontal, @NonNull TextView txtBuyNumber,
      @NonNull TextView txtBuyNumberHeader, @NonNull TextView txtBuyVolume,
      @NonNull TextView txtBuyVolumeHeader, @NonNull TextView txtSellNumber,
      @NonNull TextView txtSellNumberHeader, @NonNull TextView txtSellVolume,
      @NonNull TextView txtSellVolumeHeader, @NonNull TextView txtX) {
    this.rootView = rootView;
    this.container = container;
    this.imgHorizontal = imgHorizontal;
    this.txtBuyNumber = txtBuyNumber;
    this.txtBuyNumberHeader = txtBuyNumberHeader;
    this.txtBuyVolume = txtBuyVolume;
    this.txtBuyVolumeHeader = txtBuyVolumeHeader;
    this.txtSellNumber = txtSellNumber;
    this.txtSellNumberHeader = txtSellNumberHeader;
    this.txtSellVolume = txtSellVolume;
    this.txtSellVolumeHeader = txtSellVolumeHeader;
    this.txtX = txtX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCustomIndInsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params until the view
    // is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCustomIndInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from the parent
    // type; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.marker_custom_ind_ins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCustomIndInsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    LinearLayout root = (LinearLayout) rootView;

    // Declared outside the block so that whatever id was assigned last is still in scope after a
    // break.
    int id;
    missingId: {
      // Checks follow this fixed sequence. If txt_buy_volume and txt_sell_volume were both
      // missing, the message would name txt_buy_volume, since the block exits at the first null.
      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.txt_buy_number;
      // A view with this id that is not a TextView throws ClassCastException here rather than
      // being reported as missing, because findChildViewById casts to the assigned type.
      TextView txtBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyNumber == null) {
        break missingId;
      }

      id = R.id.txt_buy_number_header;
      TextView txtBuyNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyNumberHeader == null) {
        break missingId;
      }

      id = R.id.txt_buy_volume;
      TextView txtBuyVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolume == null) {
        break missingId;
      }

      id = R.id.txt_buy_volume_header;
      TextView txtBuyVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVolumeHeader == null) {
        break missingId;
      }

      id = R.id.txt_sell_number;
      TextView txtSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSellNumber == null) {
        break missingId;
      }

      id = R.id.txt_sell_number_header;
      TextView txtSellNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSellNumberHeader == null) {
        break missingId;
      }

      id = R.id.txt_sell_volume;
      TextView txtSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolume == null) {
        break missingId;
      }

      id = R.id.txt_sell_volume_header;
      TextView txtSellVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolumeHeader == null) {
        break missingId;
      }

      id = R.id.txt_x;
      TextView txtX = ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      // The root view is also passed as container, so container and getRoot() refer to the same
      // LinearLayout.
      return new MarkerCustomIndInsBinding((LinearLayout) rootView, root, imgHorizontal,
          txtBuyNumber, txtBuyNumberHeader, txtBuyVolume, txtBuyVolumeHeader, txtSellNumber,
          txtSellNumberHeader, txtSellVolume, txtSellVolumeHeader, txtX);
    }
    // This line runs only after a break; id holds the failed lookup, and getResourceName renders
    // it as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
