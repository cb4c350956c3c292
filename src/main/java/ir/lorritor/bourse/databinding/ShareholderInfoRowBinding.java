/*
 * Binds an inflated shareholder_info_row card to the same five child ids that the info header row
 * uses: a LinearLayout container plus name, percent, value and volume texts. Inflation goes
 * through one of the inflate overloads into bind. bind looks each id up and builds the instance
 * only when all five are present; otherwise it throws, naming the first absent id.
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

public final class ShareholderInfoRowBinding implements ViewBinding {
  /**
   * Private card reference; getRoot is the only way out.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by R.id.container under the card; like the text fields, it is never null once an
   * instance exists, because bind throws first.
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
   * Only bind constructs instances, and only after every lookup has returned a view.
   */
  private ShareholderInfoRowBinding(@NonNull MaterialCardView rootView,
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
  public static ShareholderInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareholderInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater but passing false means layout parameters come from the parent
    // while attachment waits for the check below.
    View root = inflater.inflate(R.layout.shareholder_info_row, parent, false);
    // Adding happens once, only on request; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a MaterialCardView.
   */
  @NonNull
  public static ShareholderInfoRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any break jumps past the return to the error code, with id left on the lookup that failed.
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

      return new ShareholderInfoRowBinding((MaterialCardView) rootView, container, txtName,
          txtPercent, txtValue, txtVolume);
    }
    // Example: if only txt_volume is absent, the four earlier lookups pass, id is R.id.txt_volume,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
