/*
 * Gives typed access to the sheet_new_strategy layout: a CoordinatorLayout root, a LinearLayout
 * container and three TextViews. inflate builds the layout and forwards its root to bind. bind
 * looks up the four children in a fixed order and creates an instance only when all are found. A
 * missing child ends the lookups with a NullPointerException naming its id. getRoot and
 * coordinatorLayout return the same root object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetNewStrategyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Same object as rootView; both come from one cast of the root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtNewStrategy;

  @NonNull
  public final TextView txtNewStrategyshare;

  private SheetNewStrategyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView txtCancel, @NonNull TextView txtNewStrategy,
      @NonNull TextView txtNewStrategyshare) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.txtCancel = txtCancel;
    this.txtNewStrategy = txtNewStrategy;
    this.txtNewStrategyshare = txtNewStrategyshare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach are passed, so the root is returned detached for the caller to place.
   */
  @NonNull
  public static SheetNewStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNewStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the sheet's root. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sheet_new_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewStrategyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // Only the first missing id is reported: if container and txt_new_strategy were both absent,
      // the error would name container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is used as is, so a root of another type throws ClassCastException here instead
      // of the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_new_strategy;
      TextView txtNewStrategy = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStrategy == null) {
        break missingId;
      }

      // This is the last lookup, so a missing txt_new_strategyshare is reported only when the
      // three earlier ids were found.
      id = R.id.txt_new_strategyshare;
      TextView txtNewStrategyshare = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStrategyshare == null) {
        break missingId;
      }

      return new SheetNewStrategyBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          txtCancel, txtNewStrategy, txtNewStrategyshare);
    }
    // Names the last id tried, such as "ir.lorritor.bourse:id/txt_new_strategy", so the message
    // points at the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
