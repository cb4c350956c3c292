/*
 * Wraps the view tree of the sheet_edit_filtermodel layout in one object whose final fields hold
 * its check boxes, edit texts, images, progress bar, texts and containers. Callers either use an
 * inflate overload, which builds the tree and hands its root to bind, or call bind on a tree they
 * already have. bind looks up each required view by id in a fixed order and stops at the first one
 * it cannot find, throwing with that view's resource name. Only when every lookup succeeds does it
 * call the private constructor, so a returned instance has no null field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * once.
 */
public final class SheetEditFiltermodelBinding implements ViewBinding {
  /**
   * Top of the bound tree, and the same object bind also stores in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox checkHideConditions;

  @NonNull
  public final CheckBox checkSharePrice;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the root view itself, cast rather than found by id, so it is always identical to
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editDef;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSharePrice;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgHideConditionsHint;

  @NonNull
  public final ImageView imgSharePriceHint;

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

  private SheetEditFiltermodelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox checkHideConditions, @NonNull CheckBox checkSharePrice,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editDef, @NonNull EditText editName, @NonNull EditText editSharePrice,
      @NonNull ImageView imgHandle, @NonNull ImageView imgHideConditionsHint,
      @NonNull ImageView imgSharePriceHint, @NonNull ProgressBar progressConfirm,
      @NonNull RelativeLayout relativeConfirm, @NonNull ScrollView scroll,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtTitle) {
    // Stores the views exactly as bind found them, with no checks of its own, because bind returns
    // early and never gets here if any view is absent.
    this.rootView = rootView;
    this.checkHideConditions = checkHideConditions;
    this.checkSharePrice = checkSharePrice;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.editDef = editDef;
    this.editName = editName;
    this.editSharePrice = editSharePrice;
    this.imgHandle = imgHandle;
    this.imgHideConditionsHint = imgHideConditionsHint;
    this.imgSharePriceHint = imgSharePriceHint;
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
    // Returns the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static SheetEditFiltermodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no parent-made layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetEditFiltermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. The parent is still
    // passed so the root gets layout params from it. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.sheet_edit_filtermodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetEditFiltermodelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, and a null result breaks out of this labelled
    // block, so id still names the failing view when the message is built. Example: if edit_def is
    // absent, the three earlier lookups pass, id becomes R.id.edit_def, and the break skips every
    // later view.
    missingId: {
      id = R.id.check_hide_conditions;
      CheckBox checkHideConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkHideConditions == null) {
        break missingId;
      }

      id = R.id.check_share_price;
      CheckBox checkSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (checkSharePrice == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is the coordinator layout itself, so it is cast rather than searched for. A root
      // of any other type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_def;
      EditText editDef = ViewBindings.findChildViewById(rootView, id);
      if (editDef == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_share_price;
      EditText editSharePrice = ViewBindings.findChildViewById(rootView, id);
      if (editSharePrice == null) {
        break missingId;
      }

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_hide_conditions_hint;
      ImageView imgHideConditionsHint = ViewBindings.findChildViewById(rootView, id);
      if (imgHideConditionsHint == null) {
        break missingId;
      }

      id = R.id.img_share_price_hint;
      ImageView imgSharePriceHint = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePriceHint == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so none of the arguments is null.
      return new SheetEditFiltermodelBinding((CoordinatorLayout) rootView, checkHideConditions,
          checkSharePrice, container, coordinatorLayout, editDef, editName, editSharePrice,
          imgHandle, imgHideConditionsHint, imgSharePriceHint, progressConfirm, relativeConfirm,
          scroll, txtCancel, txtConfirm, txtTitle);
    }
    // getResourceName gives package:type/entry. For example, "ir.lorritor.bourse:id/txt_title"
    // is reported when txt_title is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception, never in a null return or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
