/*
 * Binds the sheet_watcher layout, a sheet with a title bar, a RecyclerView list, close and new
 * controls, and an included loading area. Every inflate path ends in bind, which finds each
 * required child by ID and only then builds the binding. The loading child is not stored as a raw
 * view: bind passes it to LoadingBinding.bind and keeps the nested binding, so callers reach its
 * inner views through that object. A missing ID stops binding with a NullPointerException naming
 * it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class SheetWatcherBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  /**
   * Nested binding for the included loading layout rather than a View; its root is the child found
   * under ID loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerWatcherGroupSelect;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView txtClose;

  /**
   * Typed as MaterialButton despite the txt prefix, so the view with ID txt_new must be that class
   * or a subclass.
   */
  @NonNull
  public final MaterialButton txtNew;

  @NonNull
  public final TextView txtTitle;

  private SheetWatcherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerWatcherGroupSelect, @NonNull RelativeLayout relativeTitle,
      @NonNull TextView txtClose, @NonNull MaterialButton txtNew, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.loading = loading;
    this.recyclerWatcherGroupSelect = recyclerWatcherGroupSelect;
    this.relativeTitle = relativeTitle;
    this.txtClose = txtClose;
    this.txtNew = txtNew;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetWatcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetWatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the sheet root; if requested, the root is added to
    // parent manually just below.
    View root = inflater.inflate(R.layout.sheet_watcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetWatcherBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null exits this block with id still set to that ID, so only a
    // fully resolved sheet reaches the return.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Root cast, not a lookup: this throws ClassCastException if the root is not a
      // CoordinatorLayout, after container has already been checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because its concrete type comes from the included layout, not
      // from this file.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Nests a second binding on the found view before the remaining lookups run, so any failure
      // inside LoadingBinding.bind happens before recycler_watcher_group_select and the later IDs
      // are checked.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_watcher_group_select;
      RecyclerView recyclerWatcherGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWatcherGroupSelect == null) {
        break missingId;
      }

      id = R.id.relative_title;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_new;
      MaterialButton txtNew = ViewBindings.findChildViewById(rootView, id);
      if (txtNew == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new SheetWatcherBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          imgHandle, binding_loading, recyclerWatcherGroupSelect, relativeTitle, txtClose, txtNew,
          txtTitle);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
