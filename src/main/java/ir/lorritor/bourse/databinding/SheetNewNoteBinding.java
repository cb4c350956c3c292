/*
 * Gives typed access to the sheet_new_note layout, whose CoordinatorLayout root holds a
 * ConstraintLayout, two EditTexts, an ImageView, a ProgressBar, a RelativeLayout, a ScrollView and
 * three TextViews. inflate builds the layout and passes its root to bind. bind finds the ten
 * children by id in a fixed order and uses the root itself as coordinatorLayout. It calls the
 * private constructor only when every lookup succeeded. A missing child ends the lookups with a
 * NullPointerException naming that id, so a partly filled instance is never returned.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * Every view field is public and final; the root itself is private and reached through getRoot.
 */
public final class SheetNewNoteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as rootView; bind casts the root once and passes it in both places.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * editText and editTitle have the same type and are told apart only by their ids, edit_text and
   * edit_title. The constructor's argument order is the only thing that links each view to its
   * field.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  private SheetNewNoteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editText, @NonNull EditText editTitle, @NonNull ImageView imgHandle,
      @NonNull ProgressBar progressConfirm, @NonNull RelativeLayout relativeConfirm,
      @NonNull ScrollView scroll, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.editTitle = editTitle;
    this.imgHandle = imgHandle;
    this.progressConfirm = progressConfirm;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static SheetNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the sheet's root; attaching is done
    // separately below. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.sheet_new_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewNoteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor's parameters. The first null ends the
      // block, so if edit_text and scroll were both missing, only edit_text would be reported.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is taken as is rather than looked up. A root that is not a CoordinatorLayout
      // throws ClassCastException here once container is found, instead of the missing-view
      // message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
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

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // txt_title is the last lookup, so it is reported only when all nine earlier ids were found.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new SheetNewNoteBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          editText, editTitle, imgHandle, progressConfirm, relativeConfirm, scroll, txtCancel,
          txtConfirm, txtTitle);
    }
    // id holds the view that failed, giving a message ending in a name like
    // "ir.lorritor.bourse:id/txt_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
