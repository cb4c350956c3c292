/*
 * Gives typed, direct references to the views of the sheet_prediction_contest_revive layout, so
 * callers need no id lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id, wraps the nested error and loading views in
 * their own binding classes, and only then calls the private constructor. If any lookup comes back
 * null, bind throws instead of returning a partly filled object, so every public field of a
 * returned instance is set.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding stays tied to the one view tree it was bound to.
 */
public final class SheetPredictionContestReviveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is the same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgRevive;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final View viewBgContent;

  private SheetPredictionContestReviveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ErrorBinding error, @NonNull ImageView imgHandle, @NonNull ImageView imgRevive,
      @NonNull LoadingBinding loading, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtMessage, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.error = error;
    this.imgHandle = imgHandle;
    this.imgRevive = imgRevive;
    this.loading = loading;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtMessage = txtMessage;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPredictionContestReviveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params,
    // and the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPredictionContestReviveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root; with true it would
    // return parent, and bind would search the wrong tree. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.sheet_prediction_contest_revive, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPredictionContestReviveBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Leaving this block early means a lookup came back null. Lookups run in alphabetical order of
    // field name, so a layout missing both img_handle and txt_cancel reports img_handle, the one
    // checked first.
    missingId: {
      id = R.id.container;
      // findChildViewById searches only the descendants of rootView, so the root's own id can
      // never satisfy a lookup.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type fails here with
      // ClassCastException instead of the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The found view goes to ErrorBinding.bind, so callers reach its children through the error
      // field rather than through a raw View.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_revive;
      ImageView imgRevive = ViewBindings.findChildViewById(rootView, id);
      if (imgRevive == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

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

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      return new SheetPredictionContestReviveBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, binding_error, imgHandle, imgRevive, binding_loading, txtCancel,
          txtConfirm, txtMessage, viewBgContent);
    }
    // getResourceName returns "package:type/entry", e.g. "ir.lorritor.bourse:id/txt_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
