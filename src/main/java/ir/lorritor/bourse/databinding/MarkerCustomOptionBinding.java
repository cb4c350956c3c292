/*
 * Binds the views of the marker_custom_option layout, a LinearLayout root with percent and vol
 * rows, a close header, and x, y and percent text views, into one object with typed final fields.
 * Both inflate methods end in bind, which also accepts a root inflated elsewhere. bind checks the
 * six children in a fixed order and throws on the first one absent, so a returned instance has no
 * null field. The container field and getRoot return the same root LinearLayout.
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

public final class MarkerCustomOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the cast root here, so it is the same view as getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout linearPercent;

  @NonNull
  public final LinearLayout linearVol;

  @NonNull
  public final TextView txtCloseHeader;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtX;

  @NonNull
  public final TextView txtY;

  private MarkerCustomOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout linearPercent,
      @NonNull LinearLayout linearVol, @NonNull TextView txtCloseHeader,
      @NonNull TextView txtPercent, @NonNull TextView txtX, @NonNull TextView txtY) {
    this.rootView = rootView;
    this.container = container;
    this.linearPercent = linearPercent;
    this.linearVol = linearVol;
    this.txtCloseHeader = txtCloseHeader;
    this.txtPercent = txtPercent;
    this.txtX = txtX;
    this.txtY = txtY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCustomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes produce no layout params
    // until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCustomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the inflated root, which bind
    // needs. Passing the parent still lets the inflater give the root layout params that match it.
    View root = inflater.inflate(R.layout.marker_custom_option, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCustomOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast throws ClassCastException for a root of another type, and it does so before any
      // id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.linear_percent;
      LinearLayout linearPercent = ViewBindings.findChildViewById(rootView, id);
      if (linearPercent == null) {
        break missingId;
      }

      id = R.id.linear_vol;
      LinearLayout linearVol = ViewBindings.findChildViewById(rootView, id);
      if (linearVol == null) {
        break missingId;
      }

      id = R.id.txt_close_header;
      TextView txtCloseHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseHeader == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_x;
      TextView txtX = ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      id = R.id.txt_y;
      TextView txtY = ViewBindings.findChildViewById(rootView, id);
      if (txtY == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; the root fills both the rootView and container
      // slots.
      return new MarkerCustomOptionBinding((LinearLayout) rootView, container, linearPercent,
          linearVol, txtCloseHeader, txtPercent, txtX, txtY);
    }
    // id holds the first id whose lookup returned null. For example, if linear_percent is present
    // but linear_vol is not, the message names linear_vol and the later four are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
