/*
 * Binds the views of the marker_custom_shareholder layout, a LinearLayout root with a vol row and
 * close and vol text views with their headers plus an x text view, into one object with typed
 * final fields. inflate builds the view tree and hands its root to bind. bind can also be called
 * on an existing root, and it looks up the six children in a fixed order. A missing child stops
 * binding with an exception that names it, so every field of a returned instance is set. container
 * and getRoot share the same root object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class MarkerCustomShareholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout linearVol;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtCloseHeader;

  @NonNull
  public final TextView txtVol;

  @NonNull
  public final TextView txtVolHeader;

  @NonNull
  public final TextView txtX;

  private MarkerCustomShareholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout linearVol, @NonNull TextView txtClose,
      @NonNull TextView txtCloseHeader, @NonNull TextView txtVol, @NonNull TextView txtVolHeader,
      @NonNull TextView txtX) {
    this.rootView = rootView;
    this.container = container;
    this.linearVol = linearVol;
    this.txtClose = txtClose;
    this.txtCloseHeader = txtCloseHeader;
    this.txtVol = txtVol;
    this.txtVolHeader = txtVolHeader;
    this.txtX = txtX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCustomShareholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps no layout params from its layout_ attributes
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCustomShareholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attachment waits for the check below so that
    // bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.marker_custom_shareholder, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCustomShareholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup when the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.txt_vol_header;
      TextView txtVolHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtVolHeader == null) {
        break missingId;
      }

      id = R.id.txt_x;
      TextView txtX = ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      // Only reached after all six lookups returned views; the same root is passed as both
      // rootView and container.
      return new MarkerCustomShareholderBinding((LinearLayout) rootView, container, linearVol,
          txtClose, txtCloseHeader, txtVol, txtVolHeader, txtX);
    }
    // If, say, txt_close_header is absent while linear_vol and txt_close exist, id holds
    // R.id.txt_close_header. The message then carries that resource's full name, and txt_vol,
    // txt_vol_header and txt_x go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
