/*
 * Gives typed access to the views of the sheet_new_education layout. inflate builds the layout and
 * passes its root to bind, and bind can also be called on a view tree the caller already holds.
 * bind looks up each child by id in a fixed order and wraps the loading child in its own
 * LoadingBinding. It then calls the private constructor, so an instance exists only when every
 * required view was found. getRoot returns the CoordinatorLayout root, which is also the object
 * held in coordinatorLayout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * All fields are final and set once in the constructor, and no method here changes them, so an
 * instance keeps pointing at the same views for its whole life.
 */
public final class SheetNewEducationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatButton btnSelectImage;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as rootView: bind casts the root once and passes the result in both slots.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgEducation;

  @NonNull
  public final LinearLayout linearNewNote;

  /**
   * Holds a nested binding rather than a plain View; bind builds it with LoadingBinding.bind from
   * the child whose id is loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtTitle;

  private SheetNewEducationBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull AppCompatButton btnSelectImage,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editText, @NonNull ImageView imgEducation,
      @NonNull LinearLayout linearNewNote, @NonNull LoadingBinding loading,
      @NonNull TextView txtAttention, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSelectImage = btnSelectImage;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.imgEducation = imgEducation;
    this.linearNewNote = linearNewNote;
    this.loading = loading;
    this.txtAttention = txtAttention;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the sheet's root is left detached and gets no layout params
   * from a parent; the caller must put getRoot() into a container itself.
   */
  @NonNull
  public static SheetNewEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNewEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and the
    // inflater returns the sheet's own root rather than the parent. Attaching happens below with
    // addView. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sheet_new_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewEducationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // The checks run in this order, so if both btn_save and txt_title were absent, the lookup
      // would stop at btn_save and the error would name only that id.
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

      id = R.id.btn_select_image;
      AppCompatButton btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is not looked up by id. If bind is given a root that is not a CoordinatorLayout,
      // this cast throws ClassCastException instead of the missing-view error, but only once
      // container has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_education;
      ImageView imgEducation = ViewBindings.findChildViewById(rootView, id);
      if (imgEducation == null) {
        break missingId;
      }

      id = R.id.linear_new_note;
      LinearLayout linearNewNote = ViewBindings.findChildViewById(rootView, id);
      if (linearNewNote == null) {
        break missingId;
      }

      // Only the presence of the loading child is checked here; binding the views inside it is
      // left to LoadingBinding.bind on the next step.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.txt_attention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new SheetNewEducationBinding((CoordinatorLayout) rootView, btnCancel, btnSave,
          btnSelectImage, container, coordinatorLayout, editText, imgEducation, linearNewNote,
          binding_loading, txtAttention, txtTitle);
    }
    // id still holds the last id tried, so the message names the missing view, for example
    // "ir.lorritor.bourse:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
