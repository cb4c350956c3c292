/*
 * Gives typed access to the watcher_table_footer_row layout: a LinearLayout root, an image and a
 * name text view. bind looks up the two child ids and throws a NullPointerException naming the
 * first one missing. Both inflate overloads route through bind.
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

public final class WatcherTableFooterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same object as the root returned by getRoot, because bind assigns the root
   * to both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView txtName;

  private WatcherTableFooterRowBinding(@NonNull LinearLayout rootView,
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
  public static WatcherTableFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatcherTableFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watcher_table_footer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatcherTableFooterRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly as container, so only img_more and txt_name are looked up. A
      // root that is not a LinearLayout throws ClassCastException here, before any id check.
      LinearLayout container = (LinearLayout) rootView;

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

      return new WatcherTableFooterRowBinding((LinearLayout) rootView, container, imgMore, txtName);
    }
    // Reached only through a break. If both ids are missing, img_more is named because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
