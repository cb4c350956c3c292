/*
 * Wraps the sheet_discount_code layout: its CoordinatorLayout root and five required children,
 * including a code entry field and a confirm text. The inflate overloads build the tree and
 * delegate to bind. bind checks container, edit_discount_code, img_handle, txt_confirm and
 * txt_title in that order and throws a NullPointerException naming the first one absent.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetDiscountCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as the private rootView, taken by casting the root in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editDiscountCode;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  private SheetDiscountCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editDiscountCode, @NonNull ImageView imgHandle,
      @NonNull TextView txtConfirm, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editDiscountCode = editDiscountCode;
    this.imgHandle = imgHandle;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attachToRoot is false; attaching, when
    // requested, is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_discount_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CoordinatorLayout fails with a ClassCastException, but only after
   * container is found below it.
   */
  @NonNull
  public static SheetDiscountCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_discount_code;
      EditText editDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (editDiscountCode == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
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

      return new SheetDiscountCodeBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          editDiscountCode, imgHandle, txtConfirm, txtTitle);
    }
    // For example, if only txt_confirm is absent, id holds R.id.txt_confirm, and that resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
