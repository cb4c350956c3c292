/*
 * Binds the watcher_footer_row layout: a MaterialCardView root holding a LinearLayout container
 * with a more icon and a name label. inflate turns the layout into views and hands the root to
 * bind. bind locates the three children by ID and throws, naming the first one missing.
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

import com.google.android.material.card.MaterialCardView;

import ir.lorritor.bourse.R;

public final class WatcherFooterRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A child found by ID beneath the card, not the root itself, so it is a different object from
   * getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView txtName;

  private WatcherFooterRowBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgMore, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.container = container;
    this.imgMore = imgMore;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatcherFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatcherFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watcher_footer_row, parent, false);
    // Attaches only on request. The inflater was told not to attach, so the card itself is what
    // bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatcherFooterRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Unlike rootView, container must exist under its own ID in the layout, or binding fails
      // with that ID named.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens after all lookups, so a root of another type throws
      // ClassCastException only here.
      return new WatcherFooterRowBinding((MaterialCardView) rootView, container, imgMore, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
