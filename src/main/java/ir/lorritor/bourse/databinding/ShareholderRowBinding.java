/*
 * Wraps an inflated shareholder_row card with direct references to its LinearLayout container and
 * its name, percent and volume text views. Each inflate overload builds the card and passes it to
 * bind. bind looks up the four children by id and creates the instance only when every one is
 * found. If one is absent, it throws a NullPointerException naming the first missing id.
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

public final class ShareholderRowBinding implements ViewBinding {
  /**
   * Private card reference, reached through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field and the three text fields are non-null in any instance, since bind throws before
   * calling the constructor otherwise.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtVolume;

  /**
   * Invoked only from bind with views that have all been found.
   */
  private ShareholderRowBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull TextView txtName, @NonNull TextView txtPercent,
      @NonNull TextView txtVolume) {
    this.rootView = rootView;
    this.container = container;
    this.txtName = txtName;
    this.txtPercent = txtPercent;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareholderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout parameters from its XML size attributes here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareholderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters while the view stays detached until the check below.
    View root = inflater.inflate(R.layout.shareholder_row, parent, false);
    // Manual add on request; parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks container, txt_name, txt_percent and txt_volume in order and reports the first one
   * absent; rootView must be a MaterialCardView for the cast on success.
   */
  @NonNull
  public static ShareholderRowBinding bind(@NonNull View rootView) {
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

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      return new ShareholderRowBinding((MaterialCardView) rootView, container, txtName, txtPercent,
          txtVolume);
    }
    // Example: if txt_percent is missing, container and txt_name pass, id stays R.id.txt_percent,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
