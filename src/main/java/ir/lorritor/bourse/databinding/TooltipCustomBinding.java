/*
 * Binds the tooltip_custom layout: a LinearLayout root that also serves as the container, plus a
 * linearPrice LinearLayout and three TextViews (tvText, txtPercent and txtPrice). inflate creates
 * the tree and passes it to bind. bind checks the root type, looks up the four child views by id,
 * and either returns a populated binding or throws, naming the first id it could not find.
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

public final class TooltipCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of looking it up. Layout changes made
   * through container therefore apply to the whole tooltip.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtPrice;

  private TooltipCustomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout linearPrice, @NonNull TextView tvText, @NonNull TextView txtPercent,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.container = container;
    this.linearPrice = linearPrice;
    this.tvText = tvText;
    this.txtPercent = txtPercent;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater derive layout params while returning
    // the layout's own root for bind.
    View root = inflater.inflate(R.layout.tooltip_custom, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id holding that lookup's id, so the throw
    // below reports the first missing view in lookup order.
    missingId: {
      // Unchecked cast before any lookup: a root that is not a LinearLayout throws
      // ClassCastException here, ahead of any missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.linear_price;
      LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // rootView and container are passed as the same object, so both fields end up referring to
      // the root LinearLayout.
      return new TooltipCustomBinding((LinearLayout) rootView, container, linearPrice, tvText,
          txtPercent, txtPrice);
    }
    // getResourceName yields the full "package:type/entry" name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
