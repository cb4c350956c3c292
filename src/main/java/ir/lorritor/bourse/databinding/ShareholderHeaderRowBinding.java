/*
 * Binds the shareholder_header_row layout, whose root is a MaterialCardView, to a child
 * LinearLayout and three text views for name, percent and volume. The inflate overloads create the
 * tree and pass it to bind. bind finds four children in order and builds an instance only when all
 * of them exist. If a child is absent, it throws a NullPointerException naming that child's
 * resource.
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

public final class ShareholderHeaderRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is not the same view as container.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A child LinearLayout found by R.id.container inside the card.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtVolume;

  private ShareholderHeaderRowBinding(@NonNull MaterialCardView rootView,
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
  public static ShareholderHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added through addView, so a
   * null parent then fails with a NullPointerException.
   */
  @NonNull
  public static ShareholderHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shareholder_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView; the cast runs in the constructor call, after every lookup
   * has passed.
   */
  @NonNull
  public static ShareholderHeaderRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out here with id still set to the ID that was not found.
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

      // Reached only when container and all three text views were found.
      return new ShareholderHeaderRowBinding((MaterialCardView) rootView, container, txtName,
          txtPercent, txtVolume);
    }
    // For example, if txt_percent is missing but container and txt_name exist, the message names
    // txt_percent, and txt_volume is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
