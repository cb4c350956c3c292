/*
 * Binds the instrument_efficiency layout: a root ConstraintLayout with four Guidelines, two
 * ImageViews and three TextViews, each held in a final field. Inflating and binding an existing
 * view both funnel into bind. bind looks up each child by id in a fixed order and throws on the
 * first one it cannot find, so a returned binding never has null fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * The private constructor means instances come only from bind; getRoot serves ViewBinding callers.
 */
public final class InstrumentEfficiencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are zero-size position helpers. Moving one moves every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineNegative;

  @NonNull
  public final Guideline guidelinePositive;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgNegative;

  @NonNull
  public final ImageView imgPositive;

  @NonNull
  public final TextView txtNegative;

  @NonNull
  public final TextView txtPositive;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, with views that were all found.
   */
  private InstrumentEfficiencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineNegative,
      @NonNull Guideline guidelinePositive, @NonNull Guideline guidelineRight,
      @NonNull ImageView imgNegative, @NonNull ImageView imgPositive,
      @NonNull TextView txtNegative, @NonNull TextView txtPositive, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineNegative = guidelineNegative;
    this.guidelinePositive = guidelinePositive;
    this.guidelineRight = guidelineRight;
    this.imgNegative = imgNegative;
    this.imgPositive = imgPositive;
    this.txtNegative = txtNegative;
    this.txtPositive = txtPositive;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentEfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires. parent
    // is used only to build fitting LayoutParams.
    View root = inflater.inflate(R.layout.instrument_efficiency, parent, false);
    // Attaching requires parent to be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentEfficiencyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the view that was absent.
    // Views later in the order are never checked.
    missingId: {
      id = R.id.guideline_left;
      // findChildViewById returns null when no view below rootView has this id. A view with the id
      // but a different class fails the typed assignment with ClassCastException.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_negative;
      Guideline guidelineNegative = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNegative == null) {
        break missingId;
      }

      id = R.id.guideline_positive;
      Guideline guidelinePositive = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePositive == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.img_negative;
      ImageView imgNegative = ViewBindings.findChildViewById(rootView, id);
      if (imgNegative == null) {
        break missingId;
      }

      id = R.id.img_positive;
      ImageView imgPositive = ViewBindings.findChildViewById(rootView, id);
      if (imgPositive == null) {
        break missingId;
      }

      id = R.id.txt_negative;
      TextView txtNegative = ViewBindings.findChildViewById(rootView, id);
      if (txtNegative == null) {
        break missingId;
      }

      id = R.id.txt_positive;
      TextView txtPositive = ViewBindings.findChildViewById(rootView, id);
      if (txtPositive == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new InstrumentEfficiencyBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineNegative, guidelinePositive, guidelineRight, imgNegative, imgPositive,
          txtNegative, txtPositive, txtTitle);
    }
    // Reached only through a break. For example, if txt_title is missing, id is R.id.txt_title and
    // the message ends with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
