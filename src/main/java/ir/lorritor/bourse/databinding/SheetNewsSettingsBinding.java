/*
 * Binds the views of the sheet_news_settings layout, a CoordinatorLayout root. Its descendants
 * include a show-description CheckBox, two news-source LinearLayouts, a ScrollView, a
 * ConstraintLayout container, a title, confirm and cancel texts, a handle image and a background
 * view. The inflate methods produce the root and pass it to bind. bind must find every required id
 * before the private constructor stores the views, and the first id not found is named in a
 * NullPointerException.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetNewsSettingsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; getRoot returns it typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox checkShowDesc;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The root itself, cast in bind rather than searched for by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final LinearLayout linearNewsSources1;

  @NonNull
  public final LinearLayout linearNewsSources2;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetNewsSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox checkShowDesc, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull LinearLayout linearNewsSources1, @NonNull LinearLayout linearNewsSources2,
      @NonNull ScrollView scroll, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtTitle, @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.checkShowDesc = checkShowDesc;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.linearNewsSources1 = linearNewsSources1;
    this.linearNewsSources2 = linearNewsSources2;
    this.scroll = scroll;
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
  public static SheetNewsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching; the caller places the returned root wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNewsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the call returns the new root; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.sheet_news_settings, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewsSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.check_show_desc;
      // Lookups run in field order and stop at the first null. With both check_show_desc and
      // scroll absent, only check_show_desc is reported.
      CheckBox checkShowDesc = ViewBindings.findChildViewById(rootView, id);
      if (checkShowDesc == null) {
        break missingId;
      }

      id = R.id.container;
      // The result is cast to ConstraintLayout on assignment, so a view of another type with this
      // id throws a ClassCastException rather than breaking out as missing.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast comes after the check_show_desc and container lookups. A missing one of those is
      // reported before a root that is not a CoordinatorLayout would raise a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_news_sources_1;
      LinearLayout linearNewsSources1 = ViewBindings.findChildViewById(rootView, id);
      if (linearNewsSources1 == null) {
        break missingId;
      }

      id = R.id.linear_news_sources_2;
      LinearLayout linearNewsSources2 = ViewBindings.findChildViewById(rootView, id);
      if (linearNewsSources2 == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      // Bound as a plain View, so a view of any type with this id satisfies the lookup.
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      return new SheetNewsSettingsBinding((CoordinatorLayout) rootView, checkShowDesc, container,
          coordinatorLayout, imgHandle, linearNewsSources1, linearNewsSources2, scroll, txtCancel,
          txtConfirm, txtTitle, viewBgContent);
    }
    // getResourceName turns the int id into a full name with package, type and entry. The message
    // therefore shows something ending in id/container rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
