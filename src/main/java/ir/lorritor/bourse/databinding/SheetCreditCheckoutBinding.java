/*
 * Wraps the views of the sheet_credit_checkout layout so callers get typed, non-null references
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind can also be called directly on a root that was inflated elsewhere. It finds each
 * required child by id in a fixed order and passes them all to the private constructor. Every
 * field is final, so a binding keeps pointing at the same views for its whole life, and rootView
 * and coordinatorLayout hold the same object.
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
 * Instances come only from bind, because the constructor is private, so no caller can build one
 * with a partial or mismatched set of views.
 */
public final class SheetCreditCheckoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same CoordinatorLayout that the public
   * coordinatorLayout field holds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up by id: bind casts the root view itself, so this field always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editBirthDate;

  @NonNull
  public final EditText editMelliCode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editShebaNumber;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the arguments is
   * null when they are stored.
   */
  private SheetCreditCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editBirthDate, @NonNull EditText editMelliCode, @NonNull EditText editName,
      @NonNull EditText editShebaNumber, @NonNull ImageView imgHandle,
      @NonNull ProgressBar progressConfirm, @NonNull RelativeLayout relativeConfirm,
      @NonNull ScrollView scroll, @NonNull TextView txtAttention, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtMessage, @NonNull TextView txtTitle,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editBirthDate = editBirthDate;
    this.editMelliCode = editMelliCode;
    this.editName = editName;
    this.editShebaNumber = editShebaNumber;
    this.imgHandle = imgHandle;
    this.progressConfirm = progressConfirm;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtAttention = txtAttention;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SheetCreditCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCreditCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is requested, so the inflater
    // returns the layout's own root rather than the parent. The parent, when given, still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.sheet_credit_checkout, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent fails
    // here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of this layout. Any other view type fails the cast
   * with a ClassCastException, but only once container has been found.
   */
  @NonNull
  public static SheetCreditCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches the views below rootView, so every id checked here must belong
      // to a descendant, not to the root itself.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_birth_date;
      EditText editBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDate == null) {
        break missingId;
      }

      id = R.id.edit_melli_code;
      EditText editMelliCode = ViewBindings.findChildViewById(rootView, id);
      if (editMelliCode == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_sheba_number;
      EditText editShebaNumber = ViewBindings.findChildViewById(rootView, id);
      if (editShebaNumber == null) {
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

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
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

      // Reached only when every lookup in the block returned a view.
      return new SheetCreditCheckoutBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, editBirthDate, editMelliCode, editName, editShebaNumber, imgHandle,
          progressConfirm, relativeConfirm, scroll, txtAttention, txtCancel, txtConfirm, txtMessage,
          txtTitle, viewBgContent);
    }
    // For example, if edit_name is absent, id still holds R.id.edit_name when the block is left,
    // so the message names that resource. Views later in the check order are never looked up, so
    // only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
