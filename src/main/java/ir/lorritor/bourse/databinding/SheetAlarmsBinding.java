/*
 * Wraps the views of the sheet_alarms layout, whose root is a CoordinatorLayout, including a
 * RecyclerView, an empty-state text, a button and two nested bindings for the error and loading
 * sections. bind looks each id up in a fixed order. For error and loading, it hands the found view
 * to ErrorBinding.bind and LoadingBinding.bind so their own children are bound as well. The first
 * id that cannot be found stops binding with a NullPointerException naming it. The
 * coordinatorLayout field and getRoot hold the same root object.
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

public final class SheetAlarmsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding rather than a view, so the views under the error id are reached through this
   * object's own fields.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final RelativeLayout linearAlarms;

  /**
   * Like error, this is a nested binding created from the view found at the loading id.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerAlarms;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final MaterialButton txtNew;

  @NonNull
  public final TextView txtTitle;

  /**
   * Receives the nested bindings already built, not their root views, and only bind calls it.
   */
  private SheetAlarmsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ErrorBinding error, @NonNull ImageView imgHandle,
      @NonNull RelativeLayout linearAlarms, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerAlarms, @NonNull RelativeLayout relativeTitle,
      @NonNull TextView txtEmpty, @NonNull MaterialButton txtNew, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.error = error;
    this.imgHandle = imgHandle;
    this.linearAlarms = linearAlarms;
    this.loading = loading;
    this.recyclerAlarms = recyclerAlarms;
    this.relativeTitle = relativeTitle;
    this.txtEmpty = txtEmpty;
    this.txtNew = txtNew;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAlarmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAlarmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the sheet root for bind. Attaching is done by
    // hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_alarms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAlarmsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // after container is found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.error;
      // Fetched as a plain View because only its id is checked here, and its contents are checked
      // by ErrorBinding.bind next.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Runs before img_handle and the later ids are looked up. Any exception thrown inside
      // ErrorBinding.bind therefore propagates out of this method first, and the later ids are
      // never checked.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_alarms;
      RelativeLayout linearAlarms = ViewBindings.findChildViewById(rootView, id);
      if (linearAlarms == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as error: the nested bind runs immediately, before recycler_alarms is looked
      // up.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_alarms;
      RecyclerView recyclerAlarms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlarms == null) {
        break missingId;
      }

      id = R.id.relative_title;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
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

      // Passes binding_error and binding_loading, not the raw views, so the error and loading
      // fields hold bindings.
      return new SheetAlarmsBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          binding_error, imgHandle, linearAlarms, binding_loading, recyclerAlarms, relativeTitle,
          txtEmpty, txtNew, txtTitle);
    }
    // Reached only through a break, with id naming the failed lookup. Exceptions thrown inside the
    // nested binds propagate directly and never come here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
