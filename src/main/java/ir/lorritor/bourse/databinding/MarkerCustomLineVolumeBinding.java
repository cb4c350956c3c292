/*
 * Binds the marker_custom_line_volume layout, a LinearLayout holding one ImageView, a nested
 * LinearLayout and four TextViews, to final fields. Both inflate overloads build the tree and send
 * its root to bind. bind checks the six children in a fixed order and creates the binding only
 * when all of them exist; otherwise it throws, naming the first one it failed to find.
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

public final class MarkerCustomLineVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LinearLayout linearVol;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtCloseHeader;

  @NonNull
  public final TextView txtVol;

  @NonNull
  public final TextView txtX;

  private MarkerCustomLineVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgHorizontal,
      @NonNull LinearLayout linearVol, @NonNull TextView txtClose,
      @NonNull TextView txtCloseHeader, @NonNull TextView txtVol, @NonNull TextView txtX) {
    this.rootView = rootView;
    this.container = container;
    this.imgHorizontal = imgHorizontal;
    this.linearVol = linearVol;
    this.txtClose = txtClose;
    this.txtCloseHeader = txtCloseHeader;
    this.txtVol = txtVol;
    this.txtX = txtX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCustomLineVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot generate layout params for the root, so its layout_
    // attributes apply only once the view is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCustomLineVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be created; attach stays false, and the root
    // is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.marker_custom_line_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCustomLineVolumeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    LinearLayout root = (LinearLayout) rootView;

    // Lives outside the labelled block so the id being looked up when a break happens is still
    // available for the message.
    int id;
    missingId: {
      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      // linear_vol is required like the TextViews; a view with this id that is not a LinearLayout
      // throws ClassCastException at this assignment.
      id = R.id.linear_vol;
      LinearLayout linearVol = ViewBindings.findChildViewById(rootView, id);
      if (linearVol == null) {
        break missingId;
      }

      // Order decides which id is reported: if txt_close and txt_x are both absent, the exception
      // names txt_close.
      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_close_header;
      TextView txtCloseHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseHeader == null) {
        break missingId;
      }

      id = R.id.txt_vol;
      TextView txtVol = ViewBindings.findChildViewById(rootView, id);
      if (txtVol == null) {
        break missingId;
      }

      id = R.id.txt_x;
      TextView txtX = ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      // The root is passed both as the root and as container, so those two references are the same
      // view.
      return new MarkerCustomLineVolumeBinding((LinearLayout) rootView, root, imgHorizontal,
          linearVol, txtClose, txtCloseHeader, txtVol, txtX);
    }
    // Only reached by a break; id names the child that was not found, shown in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
