/*
 * Binds the portfolio footer row, whose root LinearLayout doubles as its container, to typed
 * references for the more icon and the name text. inflate creates the layout and passes it to
 * bind, which checks the two children in order and throws an exception naming the first one that
 * is absent.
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

public final class PortfolioFooterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root: bind assigns the cast root view here rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView txtName;

  private PortfolioFooterRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgMore, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.imgMore = imgMore;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portfolio_footer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioFooterRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be reported missing.
      // A root that is not a LinearLayout throws ClassCastException here, before any ID is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.txt_name;
      // With img_more present and txt_name absent, the break leaves id at R.id.txt_name, so that
      // is the name reported in the exception.
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new PortfolioFooterRowBinding((LinearLayout) rootView, container, imgMore, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
