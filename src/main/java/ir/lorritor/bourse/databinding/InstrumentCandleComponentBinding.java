/*
 * Binds one copy of the instrument_candle_component layout, giving typed access to its root
 * ConstraintLayout, four Guidelines and two ImageViews. Both inflate methods inflate the layout
 * and pass its root to bind. bind resolves each child by id and throws if any is absent. bind can
 * also be called directly on an existing tree.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

public final class InstrumentCandleComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills this field with the root view itself, so it and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintCandle;

  /**
   * The four price guidelines are position helpers. Views constrained to them shift when a
   * guideline's position is changed.
   */
  @NonNull
  public final Guideline guidelinePriceDown;

  @NonNull
  public final Guideline guidelinePriceHigh;

  @NonNull
  public final Guideline guidelinePriceLow;

  @NonNull
  public final Guideline guidelinePriceUp;

  @NonNull
  public final ImageView imgBody;

  @NonNull
  public final ImageView imgShadow;

  /**
   * Only bind calls this, after all lookups have succeeded.
   */
  private InstrumentCandleComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCandle, @NonNull Guideline guidelinePriceDown,
      @NonNull Guideline guidelinePriceHigh, @NonNull Guideline guidelinePriceLow,
      @NonNull Guideline guidelinePriceUp, @NonNull ImageView imgBody, @NonNull ImageView imgShadow) {
    this.rootView = rootView;
    this.constraintCandle = constraintCandle;
    this.guidelinePriceDown = guidelinePriceDown;
    this.guidelinePriceHigh = guidelinePriceHigh;
    this.guidelinePriceLow = guidelinePriceLow;
    this.guidelinePriceUp = guidelinePriceUp;
    this.imgBody = imgBody;
    this.imgShadow = imgShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentCandleComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentCandleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's own root, which is what
    // bind needs. parent only supplies LayoutParams, and the view is added below only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.instrument_candle_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentCandleComponentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root doubles as constraintCandle, so this cast throws ClassCastException if the root
      // is not a ConstraintLayout. It involves no id lookup, so it can never be the id reported as
      // missing.
      ConstraintLayout constraintCandle = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first null, which leaves id holding that view's
      // id for the message below.
      id = R.id.guideline_price_down;
      Guideline guidelinePriceDown = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceDown == null) {
        break missingId;
      }

      id = R.id.guideline_price_high;
      Guideline guidelinePriceHigh = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceHigh == null) {
        break missingId;
      }

      id = R.id.guideline_price_low;
      Guideline guidelinePriceLow = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceLow == null) {
        break missingId;
      }

      id = R.id.guideline_price_up;
      Guideline guidelinePriceUp = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceUp == null) {
        break missingId;
      }

      id = R.id.img_body;
      ImageView imgBody = ViewBindings.findChildViewById(rootView, id);
      if (imgBody == null) {
        break missingId;
      }

      id = R.id.img_shadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      return new InstrumentCandleComponentBinding((ConstraintLayout) rootView, constraintCandle,
          guidelinePriceDown, guidelinePriceHigh, guidelinePriceLow, guidelinePriceUp, imgBody,
          imgShadow);
    }
    // Reached only through a break. For example, if img_shadow is absent, id is R.id.img_shadow
    // and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
