/*
 * Binds the gold_about_bottom_sheet layout, whose root is a CoordinatorLayout, and holds as final
 * fields a container, a handle image, two progress bars, a confirm layout, a scroll view, four
 * TextViews and a background view. inflate builds the view tree and hands it to bind. bind looks
 * up each child by ID and throws on the first one missing, so every field of a returned binding is
 * non-null. The coordinatorLayout field is not looked up at all: it is the root itself, so it and
 * getRoot() return the same object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class GoldAboutBottomSheetBinding implements ViewBinding {
  /**
   * The same object as the public coordinatorLayout field; both come from the single root passed
   * to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ProgressBar progressAbout;

  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final RelativeLayout relativeConfirm;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  /**
   * Private, so an instance only comes out of bind after every lookup has passed; the stored
   * references are not checked again here.
   */
  private GoldAboutBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull ProgressBar progressAbout,
      @NonNull ProgressBar progressConfirm, @NonNull RelativeLayout relativeConfirm,
      @NonNull ScrollView scroll, @NonNull TextView txtAbout, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.progressAbout = progressAbout;
    this.progressConfirm = progressConfirm;
    this.relativeConfirm = relativeConfirm;
    this.scroll = scroll;
    this.txtAbout = txtAbout;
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
  public static GoldAboutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the caller decides where the
    // sheet's root view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldAboutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and the value returned is the sheet's own root.
    View root = inflater.inflate(R.layout.gold_about_bottom_sheet, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldAboutBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order, so only the first absent ID is reported; for example, if both
    // img_handle and txt_title were missing, the exception would name img_handle.
    missingView: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingView;
      }

      // coordinatorLayout is taken from the root by a cast rather than by an ID lookup, so it
      // needs no null check. A root of another type throws ClassCastException here, but only after
      // container has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingView;
      }

      id = R.id.progress_about;
      ProgressBar progressAbout = ViewBindings.findChildViewById(rootView, id);
      if (progressAbout == null) {
        break missingView;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingView;
      }

      id = R.id.relative_confirm;
      RelativeLayout relativeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relativeConfirm == null) {
        break missingView;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingView;
      }

      id = R.id.txt_about;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingView;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingView;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingView;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingView;
      }

      // viewBgContent is typed as plain View, so a view of any kind with this ID satisfies the
      // lookup.
      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingView;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout, so both fields
      // point at the same view.
      return new GoldAboutBottomSheetBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, imgHandle, progressAbout, progressConfirm, relativeConfirm, scroll,
          txtAbout, txtCancel, txtConfirm, txtTitle, viewBgContent);
    }
    // id still names the lookup that failed, and getResourceName expands it to its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
