/*
 * Binds the marker_custom_candle_volume layout, a LinearLayout holding one ImageView, two nested
 * LinearLayouts and thirteen TextViews, to final fields. Both inflate overloads build the tree and
 * pass its root to bind. bind resolves all sixteen children one by one in a fixed order, and the
 * private constructor runs only after every one has been found. A successful binding therefore has
 * no null fields, and a layout missing any child fails at bind time with the name of the first gap
 * rather than later at use.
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

public final class MarkerCustomCandleVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgHorizontal;

  /**
   * linearFinal and linearVol are required LinearLayouts in their own right, so a layout that
   * drops either group cannot be bound even if the TextViews are present.
   */
  @NonNull
  public final LinearLayout linearFinal;

  @NonNull
  public final LinearLayout linearVol;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtClosePercent;

  @NonNull
  public final TextView txtFinal;

  @NonNull
  public final TextView txtFinalPercent;

  @NonNull
  public final TextView txtHigh;

  @NonNull
  public final TextView txtHighPercent;

  @NonNull
  public final TextView txtLow;

  @NonNull
  public final TextView txtLowPercent;

  @NonNull
  public final TextView txtOpen;

  @NonNull
  public final TextView txtOpenPercent;

  @NonNull
  public final TextView txtVol;

  @NonNull
  public final TextView txtX;

  /**
   * Private, so bind is the only way to build an instance; each argument has already passed a null
   * check there.
   */
  private MarkerCustomCandleVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearFinal, @NonNull LinearLayout linearVol,
      @NonNull TextView txtClose, @NonNull TextView txtClosePercent, @NonNull TextView txtFinal,
      @NonNull TextView txtFinalPercent, @NonNull TextView txtHigh,
      @NonNull TextView txtHighPercent, @NonNull TextView txtLow, @NonNull TextView txtLowPercent,
      @NonNull TextView txtOpen, @NonNull TextView txtOpenPercent, @NonNull TextView txtVol,
      @NonNull TextView txtX) {
    this.rootView = rootView;
    this.container = container;
    this.imgHorizontal = imgHorizontal;
    this.linearFinal = linearFinal;
    this.linearVol = linearVol;
    this.txtClose = txtClose;
    this.txtClosePercent = txtClosePercent;
    this.txtFinal = txtFinal;
    this.txtFinalPercent = txtFinalPercent;
    this.txtHigh = txtHigh;
    this.txtHighPercent = txtHighPercent;
    this.txtLow = txtLow;
    this.txtLowPercent = txtLowPercent;
    this.txtOpen = txtOpen;
    this.txtOpenPercent = txtOpenPercent;
    this.txtVol = txtVol;
    this.txtX = txtX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCustomCandleVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root's layout_ attributes are not turned into
    // layout params until a caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCustomCandleVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the returned root has no parent
    // unless the flag below adds it.
    View root = inflater.inflate(R.layout.marker_custom_candle_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCustomCandleVolumeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    LinearLayout root = (LinearLayout) rootView;

    // Kept outside the labelled block so the id of the failed lookup survives the break for the
    // message below.
    int id;
    missingId: {
      // Order matters only for reporting: if txt_close and txt_vol were both missing, the message
      // would name txt_close, the first gap reached.
      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.linear_final;
      // findChildViewById is generic, so a view with this id that is not a LinearLayout raises
      // ClassCastException at this assignment instead of the missing-view message.
      LinearLayout linearFinal = ViewBindings.findChildViewById(rootView, id);
      if (linearFinal == null) {
        break missingId;
      }

      id = R.id.linear_vol;
      LinearLayout linearVol = ViewBindings.findChildViewById(rootView, id);
      if (linearVol == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_close_percent;
      TextView txtClosePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtClosePercent == null) {
        break missingId;
      }

      id = R.id.txt_final;
      TextView txtFinal = ViewBindings.findChildViewById(rootView, id);
      if (txtFinal == null) {
        break missingId;
      }

      id = R.id.txt_final_percent;
      TextView txtFinalPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalPercent == null) {
        break missingId;
      }

      id = R.id.txt_high;
      TextView txtHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtHigh == null) {
        break missingId;
      }

      id = R.id.txt_high_percent;
      TextView txtHighPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtHighPercent == null) {
        break missingId;
      }

      id = R.id.txt_low;
      TextView txtLow = ViewBindings.findChildViewById(rootView, id);
      if (txtLow == null) {
        break missingId;
      }

      id = R.id.txt_low_percent;
      TextView txtLowPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtLowPercent == null) {
        break missingId;
      }

      id = R.id.txt_open;
      TextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.txt_open_percent;
      TextView txtOpenPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenPercent == null) {
        break missingId;
      }

      id = R.id.txt_vol;
      TextView txtVol = ViewBindings.findChildViewById(rootView, id);
      if (txtVol == null) {
        break missingId;
      }

      // txt_x is the last check, so the binding is built only after all sixteen lookups return
      // non-null.
      id = R.id.txt_x;
      TextView txtX = ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      // The root fills both the root slot and container, so container and getRoot() are the same
      // LinearLayout.
      return new MarkerCustomCandleVolumeBinding((LinearLayout) rootView, root, imgHorizontal,
          linearFinal, linearVol, txtClose, txtClosePercent, txtFinal, txtFinalPercent, txtHigh,
          txtHighPercent, txtLow, txtLowPercent, txtOpen, txtOpenPercent, txtVol, txtX);
    }
    // Only a break reaches this line, and id still names the lookup that failed; getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
