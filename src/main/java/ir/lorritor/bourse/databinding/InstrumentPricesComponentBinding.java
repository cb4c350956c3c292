/*
 * Wraps one inflated instance of the instrument_prices_component layout so callers reach its
 * buttons, guidelines, images and text views through typed final fields instead of repeated id
 * lookups. Control enters through either inflate overload, which inflates the layout and passes
 * the root to bind, or goes straight to bind when the view tree already exists. bind looks up
 * every required child in a fixed order and calls the private constructor only when all are found,
 * so a returned binding never holds a null view. The first missing child stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * Immutable after construction: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class InstrumentPricesComponentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind gets it by casting the view it was
   * given, so it is the same object as constraintPrice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIndicatorPriceHighHide;

  @NonNull
  public final Button btnIndicatorPriceLowHide;

  /**
   * Set from the root itself rather than from a child lookup, so it always refers to the same
   * ConstraintLayout as rootView and no separate id is checked for it.
   */
  @NonNull
  public final ConstraintLayout constraintPrice;

  /**
   * The Guideline fields are looked up the same way as the visible views, so a layout missing any
   * of them fails in bind just as a missing TextView would.
   */
  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final Guideline guidelinePriceFinal;

  @NonNull
  public final Guideline guidelinePriceHigh;

  @NonNull
  public final Guideline guidelinePriceLast;

  @NonNull
  public final Guideline guidelinePriceLow;

  @NonNull
  public final Guideline guidelinePriceMax;

  @NonNull
  public final Guideline guidelinePriceMin;

  @NonNull
  public final ImageView imgBar;

  @NonNull
  public final ImageView imgIndicatorPriceHigh;

  @NonNull
  public final ImageView imgIndicatorPriceLow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLinePriceFirst;

  @NonNull
  public final ImageView imgLinePriceMax;

  @NonNull
  public final ImageView imgLinePriceMin;

  @NonNull
  public final ImageView imgPointerPriceFinal;

  @NonNull
  public final ImageView imgPointerPriceLast;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView txtPriceFinal;

  @NonNull
  public final TextView txtPriceFinal2;

  @NonNull
  public final TextView txtPriceFinalPercent;

  @NonNull
  public final TextView txtPriceFirst;

  @NonNull
  public final TextView txtPriceLast;

  @NonNull
  public final TextView txtPriceLast2;

  @NonNull
  public final TextView txtPriceLastPercent;

  @NonNull
  public final TextView txtPriceMax;

  @NonNull
  public final TextView txtPriceMin;

  /**
   * Only stores references and performs no checks, relying on bind having already confirmed that
   * each argument is non-null.
   */
  private InstrumentPricesComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnIndicatorPriceHighHide, @NonNull Button btnIndicatorPriceLowHide,
      @NonNull ConstraintLayout constraintPrice, @NonNull Guideline guidelineHalf,
      @NonNull Guideline guidelinePriceFinal, @NonNull Guideline guidelinePriceHigh,
      @NonNull Guideline guidelinePriceLast, @NonNull Guideline guidelinePriceLow,
      @NonNull Guideline guidelinePriceMax, @NonNull Guideline guidelinePriceMin,
      @NonNull ImageView imgBar, @NonNull ImageView imgIndicatorPriceHigh,
      @NonNull ImageView imgIndicatorPriceLow, @NonNull ImageView imgLeft,
      @NonNull ImageView imgLinePriceFirst, @NonNull ImageView imgLinePriceMax,
      @NonNull ImageView imgLinePriceMin, @NonNull ImageView imgPointerPriceFinal,
      @NonNull ImageView imgPointerPriceLast, @NonNull ImageView imgRight,
      @NonNull TextView txtPriceFinal, @NonNull TextView txtPriceFinal2,
      @NonNull TextView txtPriceFinalPercent, @NonNull TextView txtPriceFirst,
      @NonNull TextView txtPriceLast, @NonNull TextView txtPriceLast2,
      @NonNull TextView txtPriceLastPercent, @NonNull TextView txtPriceMax,
      @NonNull TextView txtPriceMin) {
    this.rootView = rootView;
    this.btnIndicatorPriceHighHide = btnIndicatorPriceHighHide;
    this.btnIndicatorPriceLowHide = btnIndicatorPriceLowHide;
    this.constraintPrice = constraintPrice;
    this.guidelineHalf = guidelineHalf;
    this.guidelinePriceFinal = guidelinePriceFinal;
    this.guidelinePriceHigh = guidelinePriceHigh;
    this.guidelinePriceLast = guidelinePriceLast;
    this.guidelinePriceLow = guidelinePriceLow;
    this.guidelinePriceMax = guidelinePriceMax;
    this.guidelinePriceMin = guidelinePriceMin;
    this.imgBar = imgBar;
    this.imgIndicatorPriceHigh = imgIndicatorPriceHigh;
    this.imgIndicatorPriceLow = imgIndicatorPriceLow;
    this.imgLeft = imgLeft;
    this.imgLinePriceFirst = imgLinePriceFirst;
    this.imgLinePriceMax = imgLinePriceMax;
    this.imgLinePriceMin = imgLinePriceMin;
    this.imgPointerPriceFinal = imgPointerPriceFinal;
    this.imgPointerPriceLast = imgPointerPriceLast;
    this.imgRight = imgRight;
    this.txtPriceFinal = txtPriceFinal;
    this.txtPriceFinal2 = txtPriceFinal2;
    this.txtPriceFinalPercent = txtPriceFinalPercent;
    this.txtPriceFirst = txtPriceFirst;
    this.txtPriceLast = txtPriceLast;
    this.txtPriceLast2 = txtPriceLast2;
    this.txtPriceLastPercent = txtPriceLastPercent;
    this.txtPriceMax = txtPriceMax;
    this.txtPriceMin = txtPriceMin;
  }

  /**
   * Returns the layout root, which callers use when they place the view themselves; the same
   * instance comes back on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, for callers that place the root themselves, for
   * example by setting it as an activity's content.
   */
  @NonNull
  public static InstrumentPricesComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null.
   */
  @NonNull
  public static InstrumentPricesComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so parent only supplies layout
    // parameters for the root; the explicit addView below attaches it before bind runs.
    View root = inflater.inflate(R.layout.instrument_prices_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout containing every required
   * id; children are searched from rootView downward, not from any parent.
   */
  @NonNull
  public static InstrumentPricesComponentBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each one, so on failure it
      // holds the first missing id. For example, if both buttons are present but guideline_half is
      // absent, the block exits with id equal to R.id.guideline_half and none of the later lookups
      // run.
      id = R.id.btn_indicator_price_high_hide;
      Button btnIndicatorPriceHighHide = ViewBindings.findChildViewById(rootView, id);
      if (btnIndicatorPriceHighHide == null) {
        break missingId;
      }

      id = R.id.btn_indicator_price_low_hide;
      Button btnIndicatorPriceLowHide = ViewBindings.findChildViewById(rootView, id);
      if (btnIndicatorPriceLowHide == null) {
        break missingId;
      }

      // This cast runs after the two button lookups. A root that lacks a button therefore reports
      // that missing id whatever its type, while a root that has both buttons but is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintPrice = (ConstraintLayout) rootView;

      id = R.id.guideline_half;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      id = R.id.guideline_price_final;
      Guideline guidelinePriceFinal = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceFinal == null) {
        break missingId;
      }

      id = R.id.guideline_price_high;
      Guideline guidelinePriceHigh = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceHigh == null) {
        break missingId;
      }

      id = R.id.guideline_price_last;
      Guideline guidelinePriceLast = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceLast == null) {
        break missingId;
      }

      id = R.id.guideline_price_low;
      Guideline guidelinePriceLow = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceLow == null) {
        break missingId;
      }

      id = R.id.guideline_price_max;
      Guideline guidelinePriceMax = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceMax == null) {
        break missingId;
      }

      id = R.id.guideline_price_min;
      Guideline guidelinePriceMin = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceMin == null) {
        break missingId;
      }

      id = R.id.img_bar;
      ImageView imgBar = ViewBindings.findChildViewById(rootView, id);
      if (imgBar == null) {
        break missingId;
      }

      id = R.id.img_indicator_price_high;
      ImageView imgIndicatorPriceHigh = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicatorPriceHigh == null) {
        break missingId;
      }

      id = R.id.img_indicator_price_low;
      ImageView imgIndicatorPriceLow = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicatorPriceLow == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_line_price_first;
      ImageView imgLinePriceFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgLinePriceFirst == null) {
        break missingId;
      }

      id = R.id.img_line_price_max;
      ImageView imgLinePriceMax = ViewBindings.findChildViewById(rootView, id);
      if (imgLinePriceMax == null) {
        break missingId;
      }

      id = R.id.img_line_price_min;
      ImageView imgLinePriceMin = ViewBindings.findChildViewById(rootView, id);
      if (imgLinePriceMin == null) {
        break missingId;
      }

      id = R.id.img_pointer_price_final;
      ImageView imgPointerPriceFinal = ViewBindings.findChildViewById(rootView, id);
      if (imgPointerPriceFinal == null) {
        break missingId;
      }

      id = R.id.img_pointer_price_last;
      ImageView imgPointerPriceLast = ViewBindings.findChildViewById(rootView, id);
      if (imgPointerPriceLast == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.txt_price_final;
      TextView txtPriceFinal = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceFinal == null) {
        break missingId;
      }

      id = R.id.txt_price_final_2;
      TextView txtPriceFinal2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceFinal2 == null) {
        break missingId;
      }

      id = R.id.txt_price_final_percent;
      TextView txtPriceFinalPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceFinalPercent == null) {
        break missingId;
      }

      id = R.id.txt_price_first;
      TextView txtPriceFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceFirst == null) {
        break missingId;
      }

      id = R.id.txt_price_last;
      TextView txtPriceLast = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceLast == null) {
        break missingId;
      }

      id = R.id.txt_price_last_2;
      TextView txtPriceLast2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceLast2 == null) {
        break missingId;
      }

      id = R.id.txt_price_last_percent;
      TextView txtPriceLastPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceLastPercent == null) {
        break missingId;
      }

      id = R.id.txt_price_max;
      TextView txtPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceMax == null) {
        break missingId;
      }

      id = R.id.txt_price_min;
      TextView txtPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceMin == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again and passed as
      // rootView, and it is the same object already held in constraintPrice.
      return new InstrumentPricesComponentBinding((ConstraintLayout) rootView,
          btnIndicatorPriceHighHide, btnIndicatorPriceLowHide, constraintPrice, guidelineHalf,
          guidelinePriceFinal, guidelinePriceHigh, guidelinePriceLast, guidelinePriceLow,
          guidelinePriceMax, guidelinePriceMin, imgBar, imgIndicatorPriceHigh,
          imgIndicatorPriceLow, imgLeft, imgLinePriceFirst, imgLinePriceMax, imgLinePriceMin,
          imgPointerPriceFinal, imgPointerPriceLast, imgRight, txtPriceFinal, txtPriceFinal2,
          txtPriceFinalPercent, txtPriceFirst, txtPriceLast, txtPriceLast2, txtPriceLastPercent,
          txtPriceMax, txtPriceMin);
    }
    // Runs only after a break, so id names the missing view; getResourceName turns the number into
    // its full resource name (package, type and entry), so the message shows the id as written in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals that the layout
    // does not contain a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
