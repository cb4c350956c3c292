/*
 * Holds typed references to the views of the sheet_indicator_settings layout, including delete and
 * reset images, a settings TableLayout, a NestedScrollView, and confirm, cancel and title texts.
 * inflate creates the tree from the layout and hands its root to bind. bind resolves every
 * required id in a fixed order and either returns the finished binding or throws a
 * NullPointerException naming the first id it could not find. Fields are final, so a binding keeps
 * referring to the one tree it was built from.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetIndicatorSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Assigned the root view itself in bind, so it duplicates rootView rather than naming a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  /**
   * Declared as NestedScrollView, and bind's generic lookup assigns to that type, so a view of
   * another class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TableLayout tableSettings;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetIndicatorSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView btnReset,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull NestedScrollView scroll,
      @NonNull TableLayout tableSettings, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReset = btnReset;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.scroll = scroll;
    this.tableSettings = tableSettings;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into LayoutParams; the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetIndicatorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the sheet root, which bind needs; the
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.sheet_indicator_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent being true uses it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetIndicatorSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break carries control to the error lines below with id set to the lookup that failed; a
    // full set of views returns from inside. btn_delete is checked first, so if it and btn_reset
    // are both missing the message names btn_delete.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast instead of looked up; a root of another type gives ClassCastException, not the
      // missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.table_settings;
      TableLayout tableSettings = ViewBindings.findChildViewById(rootView, id);
      if (tableSettings == null) {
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

      return new SheetIndicatorSettingsBinding((CoordinatorLayout) rootView, btnDelete, btnReset,
          container, coordinatorLayout, imgHandle, scroll, tableSettings, txtCancel, txtConfirm,
          txtTitle, viewBgContent);
    }
    // Maps the failing integer id to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
