/*
 * Connects the sheet_shareholders_filter_settings layout to typed view references. Either inflate
 * overload builds the view tree from that layout and passes its root to bind. bind finds each
 * required child by ID and hands them all to the private constructor. The public final fields then
 * point at live views inside that one tree, and getRoot returns its outermost CoordinatorLayout.
 * bind also works on a view already inflated from this layout, and if any expected child is absent
 * it throws rather than returning an object with a null field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetShareholdersFilterSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up by ID: bind casts the root view itself, so this field and rootView always hold
   * the same reference.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final Spinner spinnerEnterExit;

  @NonNull
  public final Spinner spinnerName;

  @NonNull
  public final Spinner spinnerPercent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtEnterExitHeader;

  @NonNull
  public final TextView txtNameHeader;

  @NonNull
  public final TextView txtPercentHeader;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetShareholdersFilterSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull Spinner spinnerEnterExit,
      @NonNull Spinner spinnerName, @NonNull Spinner spinnerPercent, @NonNull TextView txtConfirm,
      @NonNull TextView txtEnterExitHeader, @NonNull TextView txtNameHeader,
      @NonNull TextView txtPercentHeader, @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.spinnerEnterExit = spinnerEnterExit;
    this.spinnerName = spinnerName;
    this.spinnerPercent = spinnerPercent;
    this.txtConfirm = txtConfirm;
    this.txtEnterExitHeader = txtEnterExitHeader;
    this.txtNameHeader = txtNameHeader;
    this.txtPercentHeader = txtPercentHeader;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetShareholdersFilterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetShareholdersFilterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new layout root instead of parent. The parent
    // is still used to build layout params, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.sheet_shareholders_filter_settings, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetShareholdersFilterSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Casts instead of searching, so a layout whose root is not a CoordinatorLayout fails here
      // with ClassCastException instead of the missing-ID message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.spinner_enter_exit;
      Spinner spinnerEnterExit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEnterExit == null) {
        break missingId;
      }

      id = R.id.spinner_name;
      Spinner spinnerName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerName == null) {
        break missingId;
      }

      id = R.id.spinner_percent;
      Spinner spinnerPercent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPercent == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_enter_exit_header;
      TextView txtEnterExitHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterExitHeader == null) {
        break missingId;
      }

      id = R.id.txt_name_header;
      TextView txtNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNameHeader == null) {
        break missingId;
      }

      id = R.id.txt_percent_header;
      TextView txtPercentHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentHeader == null) {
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

      return new SheetShareholdersFilterSettingsBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, imgHandle, spinnerEnterExit, spinnerName, spinnerPercent, txtConfirm,
          txtEnterExitHeader, txtNameHeader, txtPercentHeader, txtTitle, viewBgContent);
    }
    // id still holds the last ID tried, which is the first one not found. For example, if
    // img_handle is absent, container was found, id is R.id.img_handle, and the message ends with
    // a resource name of the form package:id/img_handle. Later IDs are never checked, so only one
    // missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
