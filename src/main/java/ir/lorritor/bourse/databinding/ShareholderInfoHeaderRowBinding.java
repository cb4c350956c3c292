/*
 * Wraps an inflated shareholder_info_header_row card and holds direct references to its
 * LinearLayout container and to four text views for name, percent, value and volume. Both inflate
 * overloads build the layout and hand the root to bind. bind looks up the five children by id and
 * creates the instance through the private constructor. bind can also wrap a card that was already
 * inflated.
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

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class ShareholderInfoHeaderRowBinding implements ViewBinding {
  /**
   * The card given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field and the four text fields below are non-null in any built instance, since bind
   * throws before construction if one is not found.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtVolume;

  /**
   * Reached only from bind once all five lookups have succeeded.
   */
  private ShareholderInfoHeaderRowBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull TextView txtName, @NonNull TextView txtPercent,
      @NonNull TextView txtValue, @NonNull TextView txtVolume) {
    this.rootView = rootView;
    this.container = container;
    this.txtName = txtName;
    this.txtPercent = txtPercent;
    this.txtValue = txtValue;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareholderInfoHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from its XML size attributes until a
    // container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareholderInfoHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is not attached during inflation.
    View root = inflater.inflate(R.layout.shareholder_info_header_row, parent, false);
    // The root is added by hand only when asked, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks container, txt_name, txt_percent, txt_value and txt_volume in that order, and the first
   * one missing is the one reported; the root must also be a MaterialCardView for the final cast.
   */
  @NonNull
  public static ShareholderInfoHeaderRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      return new ShareholderInfoHeaderRowBinding((MaterialCardView) rootView, container, txtName,
          txtPercent, txtValue, txtVolume);
    }
    // Example: a layout without txt_value gets through the first three lookups, leaves id as
    // R.id.txt_value, and throws with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
