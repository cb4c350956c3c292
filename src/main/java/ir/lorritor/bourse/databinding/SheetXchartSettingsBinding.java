/*
 * Holds typed references to the views of the sheet_xchart_settings layout, whose root is a
 * CoordinatorLayout. Callers get an instance either from one of the two inflate methods, which
 * both end in bind, or by calling bind on a view tree they already hold. bind looks up
 * twenty-three IDs in a fixed order. On the first one it cannot find, it throws a
 * NullPointerException naming that ID's resource, so an instance exists only when every field is
 * set. All fields are final, so the references stay fixed once the constructor has run.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.XChartButtonHorizontalComponent;
import ir.lorritor.bourse.XChartButtonVerticalComponent;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the inflated tree
 * through getRoot.
 */
public final class SheetXchartSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind stores the same object here and in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XChartButtonHorizontalComponent btnAdjustNone;

  @NonNull
  public final XChartButtonHorizontalComponent btnAdjustPrice;

  @NonNull
  public final XChartButtonHorizontalComponent btnAdjustPriceVolume;

  @NonNull
  public final XChartButtonHorizontalComponent btnAdjustVolume;

  @NonNull
  public final XChartButtonHorizontalComponent btnFontLarge;

  @NonNull
  public final XChartButtonHorizontalComponent btnFontMedium;

  /**
   * btnLandscape and btnLog use the vertical button component, while the other button fields use
   * the horizontal one. If the layout declares a different class under one of these IDs, the
   * assignment in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final XChartButtonVerticalComponent btnLandscape;

  @NonNull
  public final XChartButtonHorizontalComponent btnLineCandle;

  @NonNull
  public final XChartButtonHorizontalComponent btnLineHeiken;

  @NonNull
  public final XChartButtonHorizontalComponent btnLineNone;

  @NonNull
  public final XChartButtonVerticalComponent btnLog;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not looked up by ID. bind casts the root itself, so this is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgSliderHint;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Slider sliderHeight;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtHeight10;

  @NonNull
  public final TextView txtHeight2;

  @NonNull
  public final TextView txtHeight3;

  @NonNull
  public final TextView txtHeight4;

  @NonNull
  public final TextView txtHeight6;

  @NonNull
  public final View viewBgContent;

  /**
   * Private so that instances come only from bind, after every view has been found. The parameters
   * follow the field order, and bind must pass them in exactly this order.
   */
  private SheetXchartSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XChartButtonHorizontalComponent btnAdjustNone,
      @NonNull XChartButtonHorizontalComponent btnAdjustPrice,
      @NonNull XChartButtonHorizontalComponent btnAdjustPriceVolume,
      @NonNull XChartButtonHorizontalComponent btnAdjustVolume,
      @NonNull XChartButtonHorizontalComponent btnFontLarge,
      @NonNull XChartButtonHorizontalComponent btnFontMedium,
      @NonNull XChartButtonVerticalComponent btnLandscape,
      @NonNull XChartButtonHorizontalComponent btnLineCandle,
      @NonNull XChartButtonHorizontalComponent btnLineHeiken,
      @NonNull XChartButtonHorizontalComponent btnLineNone,
      @NonNull XChartButtonVerticalComponent btnLog, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHandle,
      @NonNull ImageView imgSliderHint, @NonNull ScrollView scroll, @NonNull Slider sliderHeight,
      @NonNull TextView txtCancel, @NonNull TextView txtHeight10, @NonNull TextView txtHeight2,
      @NonNull TextView txtHeight3, @NonNull TextView txtHeight4, @NonNull TextView txtHeight6,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.btnAdjustNone = btnAdjustNone;
    this.btnAdjustPrice = btnAdjustPrice;
    this.btnAdjustPriceVolume = btnAdjustPriceVolume;
    this.btnAdjustVolume = btnAdjustVolume;
    this.btnFontLarge = btnFontLarge;
    this.btnFontMedium = btnFontMedium;
    this.btnLandscape = btnLandscape;
    this.btnLineCandle = btnLineCandle;
    this.btnLineHeiken = btnLineHeiken;
    this.btnLineNone = btnLineNone;
    this.btnLog = btnLog;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHandle = imgHandle;
    this.imgSliderHint = imgSliderHint;
    this.scroll = scroll;
    this.sliderHeight = sliderHeight;
    this.txtCancel = txtCancel;
    this.txtHeight10 = txtHeight10;
    this.txtHeight2 = txtHeight2;
    this.txtHeight3 = txtHeight3;
    this.txtHeight4 = txtHeight4;
    this.txtHeight6 = txtHeight6;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout rather than plain View, so callers can use it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static SheetXchartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetXchartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to inflate only so the root gets matching layout params. Attaching is
    // always false here and is done by addView below, so passing true for attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.sheet_xchart_settings, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the view is already in the parent even if bind then
      // throws for a missing ID.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose descendants carry these IDs, for example the root from
   * inflate above. Lookups search below rootView, and rootView itself must be a CoordinatorLayout
   * or the later cast throws a ClassCastException.
   */
  @NonNull
  public static SheetXchartSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // IDs are checked in declaration order. For example, if btn_adjust_none and btn_log are both
      // absent, only btn_adjust_none is named in the error.
      id = R.id.btn_adjust_none;
      XChartButtonHorizontalComponent btnAdjustNone = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustNone == null) {
        break missingId;
      }

      id = R.id.btn_adjust_price;
      XChartButtonHorizontalComponent btnAdjustPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustPrice == null) {
        break missingId;
      }

      id = R.id.btn_adjust_price_volume;
      XChartButtonHorizontalComponent btnAdjustPriceVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustPriceVolume == null) {
        break missingId;
      }

      id = R.id.btn_adjust_volume;
      XChartButtonHorizontalComponent btnAdjustVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustVolume == null) {
        break missingId;
      }

      id = R.id.btn_font_large;
      XChartButtonHorizontalComponent btnFontLarge = ViewBindings.findChildViewById(rootView, id);
      if (btnFontLarge == null) {
        break missingId;
      }

      id = R.id.btn_font_medium;
      XChartButtonHorizontalComponent btnFontMedium = ViewBindings.findChildViewById(rootView, id);
      if (btnFontMedium == null) {
        break missingId;
      }

      id = R.id.btn_landscape;
      XChartButtonVerticalComponent btnLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscape == null) {
        break missingId;
      }

      id = R.id.btn_line_candle;
      XChartButtonHorizontalComponent btnLineCandle = ViewBindings.findChildViewById(rootView, id);
      if (btnLineCandle == null) {
        break missingId;
      }

      id = R.id.btn_line_heiken;
      XChartButtonHorizontalComponent btnLineHeiken = ViewBindings.findChildViewById(rootView, id);
      if (btnLineHeiken == null) {
        break missingId;
      }

      id = R.id.btn_line_none;
      XChartButtonHorizontalComponent btnLineNone = ViewBindings.findChildViewById(rootView, id);
      if (btnLineNone == null) {
        break missingId;
      }

      id = R.id.btn_log;
      XChartButtonVerticalComponent btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no ID check guards it. A root of another
      // type fails here, before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_handle;
      ImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.img_slider_hint;
      ImageView imgSliderHint = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderHint == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.slider_height;
      Slider sliderHeight = ViewBindings.findChildViewById(rootView, id);
      if (sliderHeight == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_height_10;
      TextView txtHeight10 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight10 == null) {
        break missingId;
      }

      id = R.id.txt_height_2;
      TextView txtHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight2 == null) {
        break missingId;
      }

      id = R.id.txt_height_3;
      TextView txtHeight3 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight3 == null) {
        break missingId;
      }

      id = R.id.txt_height_4;
      TextView txtHeight4 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight4 == null) {
        break missingId;
      }

      id = R.id.txt_height_6;
      TextView txtHeight6 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight6 == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // field, so rootView and coordinatorLayout refer to one object.
      return new SheetXchartSettingsBinding((CoordinatorLayout) rootView, btnAdjustNone,
          btnAdjustPrice, btnAdjustPriceVolume, btnAdjustVolume, btnFontLarge, btnFontMedium,
          btnLandscape, btnLineCandle, btnLineHeiken, btnLineNone, btnLog, container,
          coordinatorLayout, imgHandle, imgSliderHint, scroll, sliderHeight, txtCancel, txtHeight10,
          txtHeight2, txtHeight3, txtHeight4, txtHeight6, viewBgContent);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into its
    // package:type/entry name for the message, and throws for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
