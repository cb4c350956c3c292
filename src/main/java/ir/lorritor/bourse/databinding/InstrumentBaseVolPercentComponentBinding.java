/*
 * Wraps the instrument_base_vol_percent_component layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, two guidelines and two images. inflate builds the tree, and bind checks all
 * five children in order, returning the binding or throwing with the name of the first one
 * missing.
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

public final class InstrumentBaseVolPercentComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout distinct from rootView; bind requires both.
   */
  @NonNull
  public final ConstraintLayout constraintBaseVolPercent;

  /**
   * The guidelines are exposed alongside the images, so code holding the binding can reach them
   * without another lookup.
   */
  @NonNull
  public final Guideline guidelinePriceDown;

  @NonNull
  public final Guideline guidelinePriceUp;

  @NonNull
  public final ImageView imgBody;

  @NonNull
  public final ImageView imgShadow;

  private InstrumentBaseVolPercentComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBaseVolPercent,
      @NonNull Guideline guidelinePriceDown, @NonNull Guideline guidelinePriceUp,
      @NonNull ImageView imgBody, @NonNull ImageView imgShadow) {
    this.rootView = rootView;
    this.constraintBaseVolPercent = constraintBaseVolPercent;
    this.guidelinePriceDown = guidelinePriceDown;
    this.guidelinePriceUp = guidelinePriceUp;
    this.imgBody = imgBody;
    this.imgShadow = imgShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params declared on the root are dropped and the caller attaches
   * the view itself.
   */
  @NonNull
  public static InstrumentBaseVolPercentComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentBaseVolPercentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not parent, so bind receives the component's
    // own tree.
    View root = inflater.inflate(R.layout.instrument_base_vol_percent_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, say, guideline_price_up is the first absent id, constraint_base_vol_percent and
   * guideline_price_down resolve, id stays at R.id.guideline_price_up, and the exception names it.
   */
  @NonNull
  public static InstrumentBaseVolPercentComponentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraint_base_vol_percent;
      ConstraintLayout constraintBaseVolPercent = ViewBindings.findChildViewById(rootView, id);
      if (constraintBaseVolPercent == null) {
        break missingId;
      }

      id = R.id.guideline_price_down;
      Guideline guidelinePriceDown = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePriceDown == null) {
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

      // Requires the root itself to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new InstrumentBaseVolPercentComponentBinding((ConstraintLayout) rootView,
          constraintBaseVolPercent, guidelinePriceDown, guidelinePriceUp, imgBody, imgShadow);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
