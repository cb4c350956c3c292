/*
 * Binds the gold_credit_bottom_sheet layout's views to final fields so callers get typed
 * references without repeated lookups. Callers reach it through inflate, which inflates and then
 * delegates to bind, or through bind on an existing root. bind checks each required view in turn
 * and stops at the first missing one with an exception naming its id; only when all are present
 * does it call the private constructor. The root has to be a CoordinatorLayout and doubles as the
 * coordinatorLayout field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Instances hold references only and never change after construction.
 */
public final class GoldCreditBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * container is the first lookup in bind, so a missing container is reported before any other
   * view is checked.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled with the root itself rather than a child lookup; it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final ProgressBar progressCreditOptions;

  @NonNull
  public final RecyclerView recyclerCreditOptions;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  /**
   * Reached only from bind, after every view argument has passed its null check.
   */
  private GoldCreditBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull ProgressBar progressConfirm,
      @NonNull ProgressBar progressCreditOptions, @NonNull RecyclerView recyclerCreditOptions,
      @NonNull RelativeLayout relativeConfirm, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtEmpty, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.progressConfirm = progressConfirm;
    this.progressCreditOptions = progressCreditOptions;
    this.recyclerCreditOptions = recyclerCreditOptions;
    this.relativeConfirm = relativeConfirm;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtEmpty = txtEmpty;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewBgContent = viewBgContent;
  }

  /**
   * Returns the view bind was given, which the caller shows or attaches as this sheet's content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static GoldCreditBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only shapes layout params; when attachToParent is
   * true, addView attaches the root afterwards, and parent must then be non-null.
   */
  @NonNull
  public static GoldCreditBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gold_credit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first absent view and with ClassCastException if
   * rootView is not a CoordinatorLayout or a found view has the wrong type.
   */
  @NonNull
  public static GoldCreditBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A failed check breaks out of this block with id set to the id just tried. For example, if
    // container, img_handle and progress_confirm are found but progress_credit_options is not, id
    // holds R.id.progress_credit_options when the code after the block runs.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast after the container check, so a missing container is reported ahead of a wrong root
      // type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.progress_credit_options;
      ProgressBar progressCreditOptions = ViewBindings.findChildViewById(rootView, id);
      if (progressCreditOptions == null) {
        break missingId;
      }

      id = R.id.recycler_credit_options;
      RecyclerView recyclerCreditOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCreditOptions == null) {
        break missingId;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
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

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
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

      // rootView is cast once more for the root field, giving the same object already stored as
      // coordinatorLayout.
      return new GoldCreditBottomSheetBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, imgHandle, progressConfirm, progressCreditOptions,
          recyclerCreditOptions, relativeConfirm, txtCancel, txtConfirm, txtEmpty, txtMessage,
          txtTitle, viewBgContent);
    }
    // Converts the failing id to its resource name, of the form package:id/entry, so the exception
    // message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
