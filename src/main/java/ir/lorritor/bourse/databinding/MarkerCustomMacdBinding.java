/*
 * Binds the views of the marker_custom_macd layout, whose root is a LinearLayout, into one object
 * with a typed final field for each required child. The children are the text views for the macd,
 * signal and histogram values, their headers, and an x text view. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root to bind. bind looks up each required child in a fixed order and throws on the
 * first absent one, so a returned instance has every field set. The container field and getRoot
 * refer to the same root LinearLayout.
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

public final class MarkerCustomMacdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so this is
   * the public handle to the root layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout linearHistogram;

  @NonNull
  public final LinearLayout linearSignal;

  @NonNull
  public final TextView txtHistogram;

  @NonNull
  public final TextView txtHistogramHeader;

  @NonNull
  public final TextView txtMacd;

  @NonNull
  public final TextView txtMacdHeader;

  @NonNull
  public final TextView txtSignal;

  @NonNull
  public final TextView txtSignalHeader;

  @NonNull
  public final TextView txtX;

  private MarkerCustomMacdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout linearHistogram, @NonNull LinearLayout linearSignal,
      @NonNull TextView txtHistogram, @NonNull TextView txtHistogramHeader,
      @NonNull TextView txtMacd, @NonNull TextView txtMacdHeader, @NonNull TextView txtSignal,
      @NonNull TextView txtSignalHeader, @NonNull TextView txtX) {
    this.rootView = rootView;
    this.container = container;
    this.linearHistogram = linearHistogram;
    this.linearSignal = linearSignal;
    this.txtHistogram = txtHistogram;
    this.txtHistogramHeader = txtHistogramHeader;
    this.txtMacd = txtMacd;
    this.txtMacdHeader = txtMacdHeader;
    this.txtSignal = txtSignal;
    this.txtSignalHeader = txtSignalHeader;
    this.txtX = txtX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCustomMacdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater turns none of the root's layout_ attributes into layout params,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCustomMacdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is done by hand below because inflating with attach set to true would return the
    // parent, and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.marker_custom_macd, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCustomMacdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing view is reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.linear_histogram;
      LinearLayout linearHistogram = ViewBindings.findChildViewById(rootView, id);
      if (linearHistogram == null) {
        break missingId;
      }

      id = R.id.linear_signal;
      LinearLayout linearSignal = ViewBindings.findChildViewById(rootView, id);
      if (linearSignal == null) {
        break missingId;
      }

      id = R.id.txt_histogram;
      TextView txtHistogram = ViewBindings.findChildViewById(rootView, id);
      if (txtHistogram == null) {
        break missingId;
      }

      id = R.id.txt_histogram_header;
      TextView txtHistogramHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHistogramHeader == null) {
        break missingId;
      }

      id = R.id.txt_macd;
      TextView txtMacd = ViewBindings.findChildViewById(rootView, id);
      if (txtMacd == null) {
        break missingId;
      }

      id = R.id.txt_macd_header;
      TextView txtMacdHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMacdHeader == null) {
        break missingId;
      }

      id = R.id.txt_signal;
      TextView txtSignal = ViewBindings.findChildViewById(rootView, id);
      if (txtSignal == null) {
        break missingId;
      }

      id = R.id.txt_signal_header;
      TextView txtSignalHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSignalHeader == null) {
        break missingId;
      }

      id = R.id.txt_x;
      TextView txtX = ViewBindings.findChildViewById(rootView, id);
      if (txtX == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root is passed twice, as rootView and
      // as container.
      return new MarkerCustomMacdBinding((LinearLayout) rootView, container, linearHistogram,
          linearSignal, txtHistogram, txtHistogramHeader, txtMacd, txtMacdHeader, txtSignal,
          txtSignalHeader, txtX);
    }
    // Example: if every view up to txt_signal_header exists but txt_x is absent, id still holds
    // R.id.txt_x here and the message names that resource. Only the first missing id is reported,
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
