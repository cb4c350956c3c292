/*
 * Gives typed access to the views of the sheet_gates layout: title, message and cancel texts, a
 * handle image, a RecyclerView, a ScrollView and a background view. The inflate overloads create
 * the tree and delegate to bind. bind checks each required id in a fixed order and builds the
 * holder, or throws a NullPointerException naming the first id it cannot find.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetGatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final RecyclerView recyclerGates;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetGatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull RecyclerView recyclerGates,
      @NonNull ScrollView scroll, @NonNull TextView txtCancel, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.recyclerGates = recyclerGates;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetGatesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root comes back unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetGatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent; when asked,
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.sheet_gates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetGatesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so after a break it names the view that was absent; only
    // a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it cannot trigger the missing-view
      // error, but it throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      // Lookups run in this order, so if both recycler_gates and txt_message are absent the error
      // names recycler_gates.
      id = R.id.recycler_gates;
      RecyclerView recyclerGates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGates == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      return new SheetGatesBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          imgHandle, recyclerGates, scroll, txtCancel, txtMessage, txtTitle, viewBgContent);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
