/*
 * Wraps an inflated sortable table-header layout and keeps typed references to its views, so
 * callers need no repeated lookups. inflate builds the view tree and hands it to bind. bind
 * resolves each child by id and either returns a populated binding or throws, naming the first id
 * it could not find. getRoot returns the root for adding to a hierarchy.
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

public final class TableHeaderSortableComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so any
   * change made through one is seen through the other.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final TextView txtHeader;

  private TableHeaderSortableComponentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgSort, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.container = container;
    this.imgSort = imgSort;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeaderSortableComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeaderSortableComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // still returning the inflated root, not the parent, so bind always gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.table_header_sortable_component, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater, so when attachToParent is true the
      // parent must be non-null or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeaderSortableComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block while id still holds that lookup's id, so the error
    // below names the first missing view in lookup order.
    missingId: {
      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, before
      // any lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new TableHeaderSortableComponentBinding((LinearLayout) rootView, container, imgSort,
          txtHeader);
    }
    // getResourceName yields the full "package:type/entry" name of the id, used only to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
