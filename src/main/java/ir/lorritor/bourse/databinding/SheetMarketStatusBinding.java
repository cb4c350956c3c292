/*
 * Wraps the inflated sheet_market_status layout in an object with a typed, non-null field for each
 * required view, following the same inflate-then-bind path as the other sheet bindings. Both
 * inflate overloads end in bind, which resolves every id under the root, in field order, before
 * calling the private constructor. The first missing id stops the lookup and is reported by name
 * instead of producing a partly filled binding.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups succeed.
 */
public final class SheetMarketStatusBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the root itself, the same instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearColors;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtBuyMembership;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtMembership;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetMarketStatusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull LinearLayout linearColors, @NonNull ScrollView scroll,
      @NonNull TextView txtBuyMembership, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtMembership, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.linearColors = linearColors;
    this.scroll = scroll;
    this.txtBuyMembership = txtBuyMembership;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtMembership = txtMembership;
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
  public static SheetMarketStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMarketStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below so that the inflated
    // root, not the parent, reaches bind. Passing true for attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sheet_market_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMarketStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block with id still set to the failed
    // resource. For example, if container is missing, the message names container and no later
    // lookup runs.
    missingId: {
      id = R.id.container;
      // findChildViewById searches only the root's descendants, and the result is cast to
      // ConstraintLayout, so a view of another class under this id throws ClassCastException
      // rather than breaking out.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException here, once container has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_colors;
      LinearLayout linearColors = ViewBindings.findChildViewById(rootView, id);
      if (linearColors == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txt_buy_membership;
      TextView txtBuyMembership = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyMembership == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_membership;
      TextView txtMembership = ViewBindings.findChildViewById(rootView, id);
      if (txtMembership == null) {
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

      // The root is passed both as the private root and as the public coordinatorLayout field.
      return new SheetMarketStatusBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          imgHandle, linearColors, scroll, txtBuyMembership, txtCancel, txtConfirm, txtMembership,
          txtMessage, txtTitle, viewBgContent);
    }
    // getResourceName turns the id that failed into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
