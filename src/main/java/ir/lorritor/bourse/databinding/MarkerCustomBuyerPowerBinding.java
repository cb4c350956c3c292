/*
 * Binds the marker_custom_buyer_power layout, a LinearLayout with one ImageView and three
 * TextViews, to final fields so callers can reach each child directly. Both inflate overloads
 * create the view tree and hand it to bind. bind checks the four children in a fixed order and
 * builds the binding only when all four are found; otherwise it throws naming the first one
 * missing.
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

public final class MarkerCustomBuyerPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final TextView txtBuyerPower;

  @NonNull
  public final TextView txtBuyerPowerHeader;

  @NonNull
  public final TextView txtX;

  private MarkerCustomBuyerPowerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgHorizontal,
      @NonNull TextView txtBuyerPower, @NonNull TextView txtBuyerPowerHeader,
      @NonNull TextView txtX) {
    this.rootView = rootView;
    this.container = container;
    this.imgHorizontal = imgHorizontal;
    this.txtBuyerPower = txtBuyerPower;
    this.txtBuyerPowerHeader = txtBuyerPowerHeader;
    this.txtX = txtX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCustomBuyerPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes take effect only once some caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCustomBuyerPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params here, and attaching happens separately, so a
    // binding is still returned when attachToParent is false.
    View root = inflater.inflate(R.layout.marker_custom_buyer_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCustomBuyerPowerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    LinearLayout root = (LinearLayout) rootView;

    // id is declared outside the labelled block so that its last value is still readable after a
    // break and names the child that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both txt_buyer_power and txt_x are absent, the
      // exception names txt_buyer_power, because the check stops at the first gap.
      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.txt_buyer_power;
      TextView txtBuyerPower = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerPower == null) {
        break missingId;
      }

      id = R.id.txt_buyer_power_header;
      TextView txtBuyerPowerHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerPowerHeader == null) {
        break missingId;
      }

      id = R.id.txt_x;
      TextView txtX = ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      // The root is passed twice, making container and getRoot() the same object.
      return new MarkerCustomBuyerPowerBinding((LinearLayout) rootView, root, imgHorizontal,
          txtBuyerPower, txtBuyerPowerHeader, txtX);
    }
    // Reached only through a break; the message carries the resource name of the id that was being
    // looked up at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
