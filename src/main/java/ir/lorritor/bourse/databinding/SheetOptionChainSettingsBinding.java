/*
 * Binds the views of the sheet_option_chain_settings layout, a CoordinatorLayout root. Its
 * descendants include a Spinner for the price percent type with its LinearLayout, a ScrollView, a
 * ConstraintLayout container, a title, confirm and cancel texts, a handle image and a background
 * view. Inflating hands the root to bind, which looks up nine ids in field order. It builds the
 * binding only if all are found, otherwise throwing with the name of the first missing one.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class SheetOptionChainSettingsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; getRoot returns it as a CoordinatorLayout.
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
  public final LinearLayout linearPricePercentType;

  @NonNull
  public final ScrollView scroll;

  /**
   * Found by id like the rest; bind sets no adapter or selection on it, so those are left to the
   * caller.
   */
  @NonNull
  public final Spinner spinnerPricePercentType;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBgContent;

  private SheetOptionChainSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgHandle, @NonNull LinearLayout linearPricePercentType,
      @NonNull ScrollView scroll, @NonNull Spinner spinnerPricePercentType,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtTitle,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.linearPricePercentType = linearPricePercentType;
    this.scroll = scroll;
    this.spinnerPricePercentType = spinnerPricePercentType;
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
  public static SheetOptionChainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetOptionChainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the new root is returned; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.sheet_option_chain_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetOptionChainSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast after only the container lookup, so a missing container is reported even when the
      // root has the wrong type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.linear_price_percent_type;
      LinearLayout linearPricePercentType = ViewBindings.findChildViewById(rootView, id);
      if (linearPricePercentType == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner_price_percent_type;
      // Assigning to Spinner casts the found view, so a view of another type with this id throws a
      // ClassCastException instead of being reported as missing.
      Spinner spinnerPricePercentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPricePercentType == null) {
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
      // Bound as a plain View, so a view of any type with this id passes.
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new SheetOptionChainSettingsBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, imgHandle, linearPricePercentType, scroll, spinnerPricePercentType,
          txtCancel, txtConfirm, txtTitle, viewBgContent);
    }
    // id holds the last value assigned, which is the one whose lookup returned null. For instance,
    // a missing scroll gives a message ending in id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
