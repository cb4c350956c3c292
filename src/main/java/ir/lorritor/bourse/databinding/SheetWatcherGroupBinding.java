/*
 * Connects the views of the R.layout.sheet_watcher_group layout to typed final fields, so callers
 * do not need their own findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required id below that root, wraps the included
 * error and loading layouts in their own binding classes, and hands everything to the private
 * constructor. If an id is missing, bind throws a NullPointerException naming it, so a returned
 * object has every field set.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class SheetWatcherGroupBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to CoordinatorLayout, so a layout with
   * a different root type fails with a ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editName;

  /**
   * Binding of the included layout at R.id.error, built by ErrorBinding.bind; that layout's inner
   * views are reached through this object.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearNewWatcherGroup;

  @NonNull
  public final RelativeLayout linearWatcherGroups;

  /**
   * Same arrangement as error, for the included layout at R.id.loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerWatcherGroups;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtMove;

  /**
   * Typed as a MaterialButton despite its txt prefix, so MaterialButton methods can be called on
   * it without a cast.
   */
  @NonNull
  public final MaterialButton txtNew;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SheetWatcherGroupBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editName,
      @NonNull ErrorBinding error, @NonNull ImageView imgHandle,
      @NonNull LinearLayout linearNewWatcherGroup, @NonNull RelativeLayout linearWatcherGroups,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerWatcherGroups,
      @NonNull RelativeLayout relativeTitle, @NonNull TextView txtClose, @NonNull TextView txtEmpty,
      @NonNull TextView txtMove, @NonNull MaterialButton txtNew, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editName = editName;
    this.error = error;
    this.imgHandle = imgHandle;
    this.linearNewWatcherGroup = linearNewWatcherGroup;
    this.linearWatcherGroups = linearWatcherGroups;
    this.loading = loading;
    this.recyclerWatcherGroups = recyclerWatcherGroups;
    this.relativeTitle = relativeTitle;
    this.txtClose = txtClose;
    this.txtEmpty = txtEmpty;
    this.txtMove = txtMove;
    this.txtNew = txtNew;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until the caller adds
   * it somewhere.
   */
  @NonNull
  public static SheetWatcherGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static SheetWatcherGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout params matching the
    // parent's type without adding the root. The add is done by hand below, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sheet_watcher_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was inflated here or elsewhere.
   * Lookups run in field order, so when several ids are missing the error names the first one in
   * that order.
   */
  @NonNull
  public static SheetWatcherGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a missing btn_cancel, btn_save or container id is
      // reported before a wrong root type is.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // Looked up as a plain View because the id marks an included layout, which ErrorBinding.bind
      // then binds on its own.
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_new_watcher_group;
      LinearLayout linearNewWatcherGroup = ViewBindings.findChildViewById(rootView, id);
      if (linearNewWatcherGroup == null) {
        break missingId;
      }

      id = R.id.linear_watcher_groups;
      RelativeLayout linearWatcherGroups = ViewBindings.findChildViewById(rootView, id);
      if (linearWatcherGroups == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_watcher_groups;
      RecyclerView recyclerWatcherGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWatcherGroups == null) {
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

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_move;
      TextView txtMove = ViewBindings.findChildViewById(rootView, id);
      if (txtMove == null) {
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

      return new SheetWatcherGroupBinding((CoordinatorLayout) rootView, btnCancel, btnSave,
          container, coordinatorLayout, editName, binding_error, imgHandle, linearNewWatcherGroup,
          linearWatcherGroups, binding_loading, recyclerWatcherGroups, relativeTitle, txtClose,
          txtEmpty, txtMove, txtNew, txtTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if btn_save is
    // absent, getResourceName returns a name ending in "id/btn_save", and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
