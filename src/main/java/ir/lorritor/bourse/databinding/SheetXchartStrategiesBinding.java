/*
 * Holds typed references to the views of the sheet_xchart_strategies layout, whose root is a
 * CoordinatorLayout. The inflate methods inflate that layout and pass the root to bind. bind looks
 * up each ID in order and throws a NullPointerException naming the first one it cannot find. The
 * error, limit and loading entries are included sub-layouts: bind finds each one's root view and
 * wraps it in its own binding class, so callers reach their children through ErrorBinding,
 * LimitBinding and LoadingBinding rather than through raw views.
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

public final class SheetXchartStrategiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding, not a view. It wraps the view found under the error ID.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerStrategies;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUsersStrategies;

  @NonNull
  public final View viewBgContent;

  /**
   * Private so that instances come only from bind. The parameters follow the field order, nested
   * bindings included.
   */
  private SheetXchartStrategiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ErrorBinding error, @NonNull ImageView imgHandle, @NonNull LimitBinding limit,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerStrategies,
      @NonNull ScrollView scroll, @NonNull TextView txtCancel, @NonNull TextView txtEmpty,
      @NonNull TextView txtTitle, @NonNull TextView txtUsersStrategies, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.error = error;
    this.imgHandle = imgHandle;
    this.limit = limit;
    this.loading = loading;
    this.recyclerStrategies = recyclerStrategies;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtEmpty = txtEmpty;
    this.txtTitle = txtTitle;
    this.txtUsersStrategies = txtUsersStrategies;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetXchartStrategiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetXchartStrategiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so passing
    // true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_xchart_strategies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetXchartStrategiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // A missing view breaks out of this block, leaving its ID in id for the error after it.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID. A root that is not a CoordinatorLayout fails
      // here with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.error;
      // Fetched as a plain View because the field holds a binding. The null check runs first, so a
      // missing include is reported under the error ID by this method.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The include's root is handed to ErrorBinding.bind, which resolves the children inside it.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      // Same pattern as error: check the include's root here, then let LimitBinding resolve its
      // contents.
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern for the loading include, wrapped by LoadingBinding.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_strategies;
      RecyclerView recyclerStrategies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategies == null) {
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

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_users_strategies;
      TextView txtUsersStrategies = ViewBindings.findChildViewById(rootView, id);
      if (txtUsersStrategies == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so it is
      // the same object as coordinatorLayout.
      return new SheetXchartStrategiesBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, binding_error, imgHandle, binding_limit, binding_loading,
          recyclerStrategies, scroll, txtCancel, txtEmpty, txtTitle, txtUsersStrategies,
          viewBgContent);
    }
    // id holds the first ID whose lookup returned null. Its resource name, not the raw number,
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
