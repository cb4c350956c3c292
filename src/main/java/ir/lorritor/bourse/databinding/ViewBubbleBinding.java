/*
 * Gives typed access to the view_bubble layout, whose root is a RelativeLayout holding an icon and
 * three text views. inflate creates the views and delegates to bind. bind resolves each child by
 * ID in turn and throws a NullPointerException naming the first one that is absent; only when all
 * four are found is a binding built. container2 shares its object with the root.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class ViewBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root cast in bind, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceChange;

  private ViewBubbleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container2,
      @NonNull ImageView imgIcon, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceChange) {
    this.rootView = rootView;
    this.container2 = container2;
    this.imgIcon = imgIcon;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPriceChange = txtPriceChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params.
    // The addView call below then attaches only when asked.
    View root = inflater.inflate(R.layout.view_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Requires the root to be a RelativeLayout; otherwise ClassCastException is thrown before
      // the lookups.
      RelativeLayout container2 = (RelativeLayout) rootView;

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id already holds txt_price_change, so the message
      // names that ID.
      id = R.id.txt_price_change;
      TextView txtPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceChange == null) {
        break missingId;
      }

      return new ViewBubbleBinding((RelativeLayout) rootView, container2, imgIcon, txtName,
          txtPrice, txtPriceChange);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, giving a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
